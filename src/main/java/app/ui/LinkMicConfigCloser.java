/*
 * Deferred action that holds the LinkMicConfig given at construction. Each time it runs it calls
 * close on that config and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicConfigCloser extends LambdaBase implements Function0 {
    public final LinkMicConfig config;

    @Override
    public final Object invoke() {
        this.config.close();
        return Unit.INSTANCE;
    }

    public LinkMicConfigCloser(LinkMicConfig linkMicConfig) {
        super(0);
        this.config = linkMicConfig;
    }
}
