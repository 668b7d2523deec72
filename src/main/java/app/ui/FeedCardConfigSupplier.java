/*
 * Supplier that reads fcp_card_config from the primary settings provider as a
 * FeedCardInsertConfig.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertConfig;

import kotlin.jvm.functions.Function0;

public  final class FeedCardConfigSupplier extends BaseLambda implements Function0<Object> {

    @Override
    public final Object invoke() {
        // Any throwable, including a failed cast, yields null, so callers must handle a missing
        // config.
        try {
            return (FeedCardInsertConfig) SettingsManager2.getPrimaryProvider().getConfig(false,  "fcp_card_config", 31744, FeedCardInsertConfig.class, (FeedCardInsertConfig)null, 2);
        } catch (Throwable e) {
            return null;
        }
    }

    public FeedCardConfigSupplier() {
        super(0);
    }

}
