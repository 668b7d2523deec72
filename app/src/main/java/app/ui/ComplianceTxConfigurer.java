package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the container, slot and compliance config of an assem.
 */
public final class ComplianceTxConfigurer extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException unless value is an AssemConfig2.
        AssemConfig2 config = (AssemConfig2) value;
        /**
         * Main container id.
         */
        config.containerId = com.ss.android.ugc.tiktok.lite.R.id.anf;
        // Use default slot config.
        config.behavior = AssemSlotKey.DEFAULT;
        // The refresh config is fetched on every invoke and is not cached here.
        config.configValue = ComplianceServiceProvider.getAlgoRefreshService().getRefreshConfig();
        return Unit.INSTANCE;
    }

    public ComplianceTxConfigurer() {
        super(1);
    }
}
