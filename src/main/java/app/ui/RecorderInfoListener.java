/*
 * Listens to recorder info callbacks for EcTakePhotoActivity. It logs reported mic audio delay.
 * When the engine starts, it builds center-crop display settings, stores them on the activity and
 * applies them to the recorder. Under the isOptVEInternal config it also passes the activity's
 * camera capture to the recorder.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ECPhotoSearchTakePhotoOptConfig;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.android.vesdk.VEInfo;
import com.ss.android.vesdk.VERecorder;

public final class RecorderInfoListener implements FrameInfoListener {
    public final EcTakePhotoActivity activity;

    public RecorderInfoListener(EcTakePhotoActivity ecTakePhotoActivity) {
        this.activity = ecTakePhotoActivity;
    }

    @Override
    public final void onFrameInfo(int infoType, int intValue, float floatValue, String message) {
        if (infoType == VEInfo.TE_RECORD_INFO_MIC_AUDIO_DELAY) {
            // Logged as, for example, "mic audio delay:40ms" for an int value of 40.
            Logger20.info("Recorder", StringBuilderPool.release(StringBuilderPool.obtain().append("mic audio delay:").append(intValue).append("ms")));
        }
        if (infoType == VEInfo.TE_RECORD_INFO_ENGINE_START) {
            EcTakePhotoActivity ecTakePhotoActivity = this.activity;
            VEDisplaySettings.Builder builder = new VEDisplaySettings.Builder();
            builder.setFitMode(BroadcastConfig2.SCALE_MODE_CENTER_CROP);
            // The settings are stored on the activity even when no recorder exists yet.
            ecTakePhotoActivity.displaySettings = builder.build();
            VERecorder recorder = ecTakePhotoActivity.recorder;
            if (recorder != null) {
                recorder.LJJIJLIJ(ecTakePhotoActivity.displaySettings);
            }
            // Reads the lazily loaded config on each engine start; nothing is passed when the flag
            // is off or the recorder is null.
            if (((ECPhotoSearchTakePhotoOptConfig) ECPhotoSearchTakePhotoOptConfigHolder.lazyConfig.getValue()).isOptVEInternal) {
                VERecorder recorder2 = ecTakePhotoActivity.recorder;
                if (recorder2 != null) {
                    recorder2.LJJJLZIJ(ecTakePhotoActivity.cameraCapture);
                }
            }
        }
    }
}
