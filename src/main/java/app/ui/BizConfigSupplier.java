/*
 * Builds a new BizConfig on every call from the session's live config and context provider. Later
 * changes to either field are therefore picked up.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.BizConfig;

import kotlin.jvm.functions.Function0;

public final class BizConfigSupplier extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke() {
        return new BizConfig(this.session.liveConfig, this.session.contextProvider);
    }

    public BizConfigSupplier(LinkMicSession4 session) {
        super(0);
        this.session = session;
    }
}
