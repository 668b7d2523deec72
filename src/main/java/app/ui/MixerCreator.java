/*
 * Creates the live stream mixer for the controller. It bundles the link context, mic info, lazy
 * suppliers that read controller state on each call, and the controller's config maps into
 * LinkMicMixerParams, then asks the link provider to create a mixer from them. When the provider
 * returns null it builds an InternalLiveStreamMixer from the same pieces. The chosen mixer is
 * hooked into the watermark builder and returned inside a MixerWrapper.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class MixerCreator extends LambdaBase implements Function0 {
    public final AdjustHost controller;

    @Override
    public Object invoke() {
        LinkContext linkContext = this.controller.linkContext;
        OnLineMicInfo micInfo = this.controller.micInfo;
        // This supplier returns the controller's roomId.
        AnchorIdSupplier anchorIdSupplier = new AnchorIdSupplier(this.controller);
        ChannelSupplier2 channelSupplier = new ChannelSupplier2(this.controller);
        LinkStateSupplier linkStateSupplier = new LinkStateSupplier(this.controller);
        FlagSupplier flagSupplier = new FlagSupplier(this.controller);
        ContextSupplier2 contextSupplier = new ContextSupplier2(this.controller);
        LogMessageHandler logMessageHandler = new LogMessageHandler(this.controller);
        LayoutStateSupplier layoutStateSupplier = new LayoutStateSupplier(this.controller);
        LinkMicIdSupplier linkMicIdSupplier = new LinkMicIdSupplier(this.controller);
        LinkMicUserSupplier linkMicUserSupplier = new LinkMicUserSupplier(this.controller);
        LayoutSupplier layoutSupplier = new LayoutSupplier(this.controller);
        // The config maps are fetched once, at creation time, unlike the suppliers, which read
        // state on every invoke.
        HashMap<String, Map<String, String>> micConfigs = this.controller.getMicConfigs();
        HashMap<String, Map<String, String>> userConfigs = this.controller.getUserConfigs();
        Map<String, Object> extraParams = this.controller.getExtraParams();
        HashMap<String, Map<String, JSONObject>> mixerConfigs = this.controller.getMixerConfigs();
        MicSettingsSupplier micSettingsSupplier = new MicSettingsSupplier(this.controller);

        LinkMicMixerParams params = new LinkMicMixerParams(
            linkContext,
            micInfo,
            anchorIdSupplier,
            channelSupplier,
            linkStateSupplier,
            flagSupplier,
            contextSupplier,
            logMessageHandler,
            layoutStateSupplier,
            linkMicIdSupplier,
            linkMicUserSupplier,
            layoutSupplier,
            micConfigs,
            userConfigs,
            extraParams,
            mixerConfigs,
            micSettingsSupplier
        );

        LiveStreamMixer mixer = this.controller.linkContext.linkProvider.createStreamMixer(params);
        // Fallback mixer: it gets the same suppliers and maps, but a LongValueProvider2 built from
        // params in place of the room id supplier.
        if (mixer == null) {
            mixer = new InternalLiveStreamMixer(
                linkContext,
                micInfo,
                new LongValueProvider2(params),
                channelSupplier,
                linkStateSupplier,
                flagSupplier,
                contextSupplier,
                logMessageHandler,
                layoutStateSupplier,
                linkMicIdSupplier,
                linkMicUserSupplier,
                layoutSupplier,
                micConfigs,
                userConfigs,
                extraParams,
                mixerConfigs,
                micSettingsSupplier
            );
        }

        // The watermark builder's mix function holds the unwrapped mixer, while callers get the
        // wrapper, which also records mix-size changes.
        this.controller.getWaterMarkBuilder().mixStreamFunction = new MixStreamFunction(mixer, this.controller);
        return new MixerWrapper(mixer, this.controller);
    }

    public MixerCreator(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
