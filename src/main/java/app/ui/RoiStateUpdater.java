/*
 * Sets the effect filter manager's roiForced flag from the pushed ROI settings, and looks the
 * owner up through a weak reference.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

import java.lang.ref.WeakReference;

/**
 * 根据当前动态 ROI 设置，更新滤镜管理器的 ROI 强制开关。
 */
public class RoiStateUpdater {

    /**
     * Weak so this updater never keeps the LiveStreamCore alive; once the reference is cleared,
     * updates do nothing.
     */
    public final WeakReference<LiveStreamCore> ownerRef;

    public RoiStateUpdater(LiveStreamCore owner) {
        ownerRef = new WeakReference<>(owner);
    }

    /**
     * 更新 ROI 强制开关
     */
    public final void updateRoiState() {
        LiveStreamCore owner = ownerRef.get();
        if (owner == null || owner.captureController == null) {
            return;
        }
        if (!(owner.captureController instanceof EffectFilterManager)) {
            return;
        }
        EffectFilterManager filterManager = (EffectFilterManager) owner.captureController;

        // 动态设置更新
        LiveStreamCore owner2 = ownerRef.get();
        // The reference is read again, and if it has been cleared by now, roiForced ends up false.
        LiveConfig session = owner2 != null ? owner2.liveConfig : null;
        boolean roiForced = false;
        if (session != null) {
            PushBase mPushBase = session.liveSdkSetting.mPushBase;
            // An unset mode index of -1 is replaced by 1 and written back into the shared
            // settings.
            if (mPushBase.LIZ == -1) {
                mPushBase.LIZ = 1;
            }
            int currentRoiModeIdx = mPushBase.LIZ;

            boolean useHardwareEncoder = mPushBase.LLJJ();
            PushBase.Roi dyRoi;
            boolean modeAndTimeOn = false;
            // The roi object's lock guards the lookup. Only roiOn equal to 1 counts, and a missing
            // entry leaves roiForced false.
            synchronized (session.liveSdkSetting.mPushBase.roi) {
                dyRoi = session.liveSdkSetting.mPushBase.roi.LIZ(currentRoiModeIdx, useHardwareEncoder);
                if (dyRoi != null) {
                    modeAndTimeOn = dyRoi.roiOn == 1;
                }
            }

            roiForced = modeAndTimeOn;
        }
        filterManager.roiForced = roiForced;
    }
}
