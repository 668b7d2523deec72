package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDConfig;
import com.bytedance.pumbaa.utility.service.AutoDFIDConfig;
import com.bytedance.pumbaa.utility.service.BPEATransmitConfig;
import com.bytedance.pumbaa.utility.service.CrossStackConfig;

import kotlin.jvm.functions.Function0;

/**
 * Holds the four configs for the init log message.
 */
public final class ConfigLogLambda extends LambdaBase implements Function0 {
    public final BPEATransmitConfig bpeaConfig;
    public final CrossStackConfig crossStackConfig;
    public final AutoDFIDConfig dfidConfig;
    public final MethodIDConfig methodIdConfig;

    public ConfigLogLambda(BPEATransmitConfig bPEATransmitConfig, CrossStackConfig crossStackConfig, MethodIDConfig methodIDConfig, AutoDFIDConfig autoDFIDConfig) {
        super(0);
        this.bpeaConfig = bPEATransmitConfig;
        this.crossStackConfig = crossStackConfig;
        this.methodIdConfig = methodIDConfig;
        this.dfidConfig = autoDFIDConfig;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("init success , bpea_transmit_config:").append(this.bpeaConfig).append(", pns_cross_stack_config:").append(this.crossStackConfig).append(", pns_methodID_config:").append(this.methodIdConfig).append(", pns_dfid_config:").append(this.dfidConfig));
    }
}
