/*
 * Contract for an emote panel: checking whether an emote is enabled, toggling visibility, and an
 * unload hook.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

public interface EmotePanel extends GuessMessageSender {
    boolean isEmoteEnabled(EmoteModel emoteModel);

    void onUnload();

    void setEmotePanelVisible(boolean visible);
}
