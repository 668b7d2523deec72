/*
 * Builds a one-line PAGE_TAKE log message from two hit flags and the request's trigger and reason,
 * as a zero-argument function, so the text is assembled only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageTakeMessage extends Lambda implements Function0 {
    public final boolean hitPreload;
    public final boolean hitPreRead;
    public final MixMallRequest request;


    public PageTakeMessage(boolean hitPreload,boolean hitPreRead,MixMallRequest request) {
        super(0);
        this.hitPreload = hitPreload;
        this.hitPreRead = hitPreRead;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // firstFetch=true is a fixed literal. The request must be non-null, or reading trigger
        // throws.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PAGE_TAKE firstFetch=true hitPreload=").append(this.hitPreload).append(" hitPreRead=").append(this.hitPreRead).append(" tag=").append(this.request.trigger).append(" reason=").append(this.request.reason));
    }
}
