/*
 * Mixes a list of regions on the given mixer at the mix size currently held by the controller's
 * watermark builder, read on every call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MixStreamFunction extends LambdaBase implements Function1 {
    public final LiveStreamMixer mixer;
    public final AdjustHost controller;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // This calls the mixer passed in directly, so MixerWrapper's mix-size bookkeeping does not
        // run on this path.
        return this.mixer.mixStream(
            ((Number) this.controller.getWaterMarkBuilder().getMixSize().getFirst()).intValue(),
            ((Number) this.controller.getWaterMarkBuilder().getMixSize().getSecond()).intValue(),
            list
        );
    }

    public MixStreamFunction(LiveStreamMixer mixer, AdjustHost controller) {
        super(1);
        this.mixer = mixer;
        this.controller = controller;
    }
}
