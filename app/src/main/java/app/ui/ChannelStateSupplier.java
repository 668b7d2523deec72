/*
 * Supplies the group channel id held by the given RustLinkerBiz, reading it anew on each call
 * rather than capturing it at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelStateSupplier extends Lambda implements Function0 {
    public final RustLinkerBiz manager;

    @Override
    public final Object invoke() {
        return this.manager.groupChannelId;
    }

    public ChannelStateSupplier(RustLinkerBiz rustLinkerBiz) {
        super(0);
        this.manager = rustLinkerBiz;
    }
}
