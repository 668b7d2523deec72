/*
 * A no-argument lambda that, when invoked, returns whatever the held RustLinkerBiz reports from
 * isLinkActive.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetStateAction extends Lambda implements Function0 {
    public final RustLinkerBiz client;

    public GetStateAction(RustLinkerBiz linkerBiz) {
        super(0);
        this.client = linkerBiz;
    }

    @Override
    public final Object invoke() {
        return this.client.isLinkActive();
    }
}
