/*
 * Runs gender detection on each face-info batch, using detectGenderFallback when the config's
 * fallbackDetect flag is set. It then locks the host's beauty mode if any face's boyProb is
 * strictly above the configured threshold. A null array changes nothing, and a null threshold
 * unlocks. With threshold 0.6, faces 0.3 and 0.7 lock the mode; 0.6 alone does not.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyPanelPresenter;
import com.ss.android.ugc.asve.wrap.ASSimpleFaceInfo;

public final class GenderDetectListener2 implements FaceInfoCallback {
    public final BeautyPanelPresenter composerHost;
    public GenderDetectListener2(BeautyPanelPresenter host) {
        this.composerHost = host;
    }
    @Override
    public final void onFaceInfo(ASSimpleFaceInfo[] faceInfos) {
        if (faceInfos == null) {
            return;
        }
        if (composerHost.beautyConfigHolder.fallbackDetect) {
            composerHost.detectGenderFallback(faceInfos);
        } else {
            composerHost.detectGender(faceInfos);
        }
        Float invoke = (Float) composerHost.beautyConfigHolder.genderThresholdProvider.invoke();
        for (ASSimpleFaceInfo it : faceInfos) {
            if (it != null && invoke != null && it.boyProb > invoke) {
                composerHost.setBeautyModeLocked(true);
                return;
            }
        }
        composerHost.setBeautyModeLocked(false);
    }
}
