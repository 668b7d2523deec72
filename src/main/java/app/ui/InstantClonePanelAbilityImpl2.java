/*
 * Connects the instant clone panel's callbacks to a TTS panel fragment. Closing releases the voice
 * clone view, swaps it for the read-text view and notifies the view model through
 * ToggleCallbackHolder. Pause and update requests are forwarded as boolean flags through the same
 * holder. Deleted and saved voices fall through to the interface defaults, jumping to the edit
 * page does nothing, and useVoiceClick returns false.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.services.audio.InstantClonePanelAbility;
import com.ss.android.ugc.aweme.services.audio.VoiceCloneSpeakerInfo;

public final class InstantClonePanelAbilityImpl2 implements InstantClonePanelAbility {
    public final TtsPanelFragment panel;

    public InstantClonePanelAbilityImpl2(TtsPanelFragment ttsPanelFragment) {
        this.panel = ttsPanelFragment;
    }

    @Override
    public final void closePanel() {
        InstantCloneView voiceClonePanel = this.panel.voiceClonePanel;
        // Resources are released before the view is hidden, so a closed panel keeps nothing alive.
        voiceClonePanel.releaseResources();
        View view = this.panel.voiceClonePanel;

        // The previous visibility is captured so that AttachInfoRecomputeHelper receives both the
        // from and to states; the same pattern reveals the read-text panel with 0 (VISIBLE).
        int fromVisibility = view.getVisibility();
        view.setVisibility(8);
        AttachInfoRecomputeHelper.recompute(fromVisibility, 8, view);
        View panelToShow = this.panel.readTextPanel;

        int readTextVisibility = panelToShow.getVisibility();
        panelToShow.setVisibility(0);
        AttachInfoRecomputeHelper.recompute(readTextVisibility, 0, panelToShow);
        ((ToggleCallbackHolder) this.panel.getViewModel()).onPanelClosed.invoke();
        ((ToggleCallbackHolder) this.panel.getViewModel()).onPlayingChanged.invoke(Boolean.valueOf(false));
    }

    @Override
    public final void jumpToEditPage() {
    }

    /**
     * Pausing sends onPlayingChanged(true), while closePanel sends false to the same callback
     * after onPanelClosed.
     */
    @Override
    public final void pauseVideo() {
        ((ToggleCallbackHolder) this.panel.getViewModel()).onPlayingChanged.invoke(Boolean.valueOf(true));
    }

    /**
     * Update requests always pass true to onUpdateTtsPanel.
     */
    @Override
    public final void updateInstantCloneTTSPanel() {
        ((ToggleCallbackHolder) this.panel.getViewModel()).onUpdateTtsPanel.invoke(Boolean.valueOf(true));
    }

    @Override
    public final void voiceDeleted() {
        InstantClonePanelAbility.DefaultImpls.voiceDeleted(this);
    }

    @Override
    public final boolean useVoiceClick(VoiceCloneSpeakerInfo voiceCloneSpeakerInfo) {
        return false;
    }

    @Override
    public final void voiceSaved(VoiceCloneSpeakerInfo voiceCloneSpeakerInfo) {
        InstantClonePanelAbility.DefaultImpls.voiceSaved(this, voiceCloneSpeakerInfo);
    }
}
