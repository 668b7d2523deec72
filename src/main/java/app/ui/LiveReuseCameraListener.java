/*
 * Runs on the live stop callback when camera reuse is enabled. It reads the host's
 * RecordLiveViewModel state to get a panel token, derived from the shoot parameters' bounds, and a
 * camera handle, derived from bounds the panel API adjusts. It then records on the host whether
 * the state reports camera1 and binds the token to the handle only when it does not. Each step is
 * logged under the TTLHReuseCamera tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.live.RecordLiveViewModel;

import livehost.LinkHelperB;

import java.util.UUID;

public final class LiveReuseCameraListener implements LiveStopCallback {
    public final LinkHelperB liveHost;

    public LiveReuseCameraListener(LinkHelperB linkHelperB) {
        this.liveHost = linkHelperB;
    }

    @Override
    public final void onStop() {
        LiveTrace liveTrace = LiveTrace.INSTANCE;
        ToolsLog.info(liveTrace, "TTLHReuseCamera", "OnLivePreviewListener#OnLivePreview");
        RecordLiveViewModel recordLiveViewModel = null;
        if (LinkHelperB.isReuseCameraEnabled()) {
            LinkHelperB linkHelperB = this.liveHost;
            RecordLiveViewModel recordLiveViewModel2 = linkHelperB.atName;
            if (recordLiveViewModel2 == null) {
                recordLiveViewModel2 = recordLiveViewModel;
            }
            ShootParams2 shootParams;
            RecorderConfig2 recordContext = recordLiveViewModel2.getState().getRecordContext();
            int[] bounds = null;
            // bounds stays null when either the record context or its shoot params is missing, and
            // getPanelToken then receives null.
            if (!(recordContext == null || (shootParams = recordContext.getShootParams()) == null)) {
                bounds = shootParams.getBounds();
            }
            UUID panelToken = recordLiveViewModel2.getState().getPanelToken(bounds);
            // adjustBounds is called with null, so the handle depends only on what the panel API
            // returns for that input.
            CameraHandle cameraHandle = recordLiveViewModel2.getState().getCameraHandle(linkHelperB.getPanelApi().adjustBounds(null));
            RecordLiveViewModel recordLiveViewModel3 = linkHelperB.atName;
            if (recordLiveViewModel3 != null) {
                recordLiveViewModel = recordLiveViewModel3;
            }
            // Stored on the host as a Boolean, so later reads of isVeCamera1 see the last value
            // reported here.
            linkHelperB.isVeCamera1 = Boolean.valueOf(recordLiveViewModel.getState().isCamera1());
            ToolsLog.info(liveTrace, "TTLHReuseCamera", "OnLivePreview，isVeCamera1: " + linkHelperB.isVeCamera1);
            // Camera1 sessions only log and skip the binding.
            if (linkHelperB.isVeCamera1) {
                ToolsLog.info(liveTrace, "TTLHReuseCamera", "OnLivePreview，Camera1 Abort");
            } else {
                linkHelperB.getPanelApi().bindPanelToken(panelToken, cameraHandle);
            }
        }
    }
}
