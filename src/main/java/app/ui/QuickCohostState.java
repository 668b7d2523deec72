/*
 * Holds a quick co-host flag, a QuickCohostContent list and a prompt string, with non-null
 * defaults for the list and the prompt.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent;

import java.util.List;

public final class QuickCohostState extends ChannelHolder {
    public boolean enabled;
    public List<QuickCohostContent> quickCohostList = EmptyList2.INSTANCE;
    public String prompt = "";
}
