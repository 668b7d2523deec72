/*
 * Base for popup block views: it keeps the context, listener and block that subclasses read when
 * createView builds their FrameLayout, and offers overridable defaults for extra keys and enabled
 * state.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;

import java.util.List;

public abstract class PopupBlockView2 {


    public final ActionListener17 actionListener;

    public final Context context;

    public final UniversalPopupBlock block;

    /**
     * Defaults to "fullscreen"; the constructor sets the same value again.
     */
    public String blockStyle = "fullscreen";



    public abstract FrameLayout createView();


    public List<String> getExtraKeys() {
        return EmptyList2.INSTANCE;
    }

    public void onEnabledChanged(boolean enabled) {
    }

    public PopupBlockView2(Context context, ActionListener17 actionListener, UniversalPopupBlock block) {
        this.context = context;
        this.actionListener = actionListener;
        this.block = block;
        this.blockStyle = "fullscreen";
    }
}
