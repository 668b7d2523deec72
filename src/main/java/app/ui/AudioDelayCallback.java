/*
 * Four-argument recorder info callback that applies the microphone audio delay to a
 * CameraComponent. Only the first two arguments are used: an info type and its value. A DELAY_RET
 * message arms component.audioDelayReady when its value is 0. The next DELAY message, if armed, is
 * applied through setAudioDelay and disarms the flag. The callback returns Unit, as a Kotlin
 * function would.
 */
package app.ui;

import com.ss.android.vesdk.VEInfo;

import kotlin.Unit;

public final class AudioDelayCallback implements FourArgCallback {
    public final CameraComponent component;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        if (intValue == VEInfo.TE_RECORD_INFO_MIC_AUDIO_DELAY_RET) {
            // A nonzero return value disarms the flag, so later DELAY messages are ignored until a
            // ret of 0 arrives.
            component.audioDelayReady = intValue2 == 0;
            ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RecordBGMComponent jdoe audio set delay ret=").append(intValue2)));
        }
        // Example: ret=0 then delay=120 applies 120 ms once; a following delay=150 without a new
        // ret=0 is dropped.
        if (component.audioDelayReady && intValue == VEInfo.TE_RECORD_INFO_MIC_AUDIO_DELAY) {
            component.setAudioDelay(intValue2);
            ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RecordBGMComponent jdoe audio set delay=").append(intValue2).append(" ms")));
            component.audioDelayReady = false;
        }
        return Unit.INSTANCE;
    }

    public AudioDelayCallback(CameraComponent cameraComponent) {
        this.component = cameraComponent;
    }
}
