/*
 * Contract for the host view of mix materials: closing the panel, hiding loading, toasts, showing
 * the music capsule, apply and selection events, status updates, and starting downloads. The
 * ResultListener2 installed through setApplyCallback has the same type as the callback that gets
 * material ready and apply results.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface MixMaterialView extends ComponentMarker {
    void dismissPanel();

    MusicRecoveryController getCapsuleController();

    void hideLoading();

    void onMaterialApplied(int source, int index, MixEditingMaterialItem item, boolean isCacheable, boolean isCached);

    void onMaterialSelected(int source, MixEditingMaterialItem item, boolean isCached);

    void onTemplateLoaded(ClearTemplateParams params);

    void removeMaterial(MixEditingMaterialItem item);

    void setApplyCallback(ResultListener2 listener);

    void showMusicCapsule(AVMusic music, MusicCapsuleInfo capsuleInfo, int source, int mode, boolean autoPlay);

    void showToast(String message);

    void startDownload(ApplyMaterialParams params, MixEditingCommonParams commonParams);

    void updateStatus(int status, PanelStatus panelStatus);
}
