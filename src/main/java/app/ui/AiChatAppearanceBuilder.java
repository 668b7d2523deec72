/*
 * Mutable collector for AI chat appearance parts, filled in by the block that
 * AiChatPageBuilder.configureAppearance runs. The theme follows the system, and the input area and
 * post button start with defaults. titleBar and guide start null; titleBar must be set before
 * configureAppearance accepts the result.
 */
package app.ui;

import com.ss.android.ugc.tools.data.GuideAppearance;
import com.ss.android.ugc.tools.data.InputAreaAppearance;
import com.ss.android.ugc.tools.data.PostButtonAppearance;
import com.ss.android.ugc.tools.data.TitleBarAppearance;

public final class AiChatAppearanceBuilder {
    public final ThemeMode themeMode;
    public InputAreaAppearance inputArea;
    public PostButtonAppearance postButton;
    public TitleBarAppearance titleBar;
    public GuideAppearance guide;

    public AiChatAppearanceBuilder() {
        this.themeMode = ThemeMode.FOLLOW_SYSTEM;
        this.inputArea = new InputAreaAppearance(0);
        this.postButton = new PostButtonAppearance(0, null);
    }
}
