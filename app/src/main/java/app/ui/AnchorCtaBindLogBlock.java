/*
 * Builds a debug log message lazily: the two animation flags are captured when the block is
 * created, and the text is assembled only when the Function0 is invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AnchorCtaBindLogBlock extends Lambda implements Function0 {

    public final boolean shouldPlayExpansion;

    public final boolean shouldPlayCtaWidthOnly;

    public AnchorCtaBindLogBlock(boolean shouldPlayExpansion, boolean shouldPlayCtaWidthOnly) {
        super(0);
        this.shouldPlayExpansion = shouldPlayExpansion;
        this.shouldPlayCtaWidthOnly = shouldPlayCtaWidthOnly;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Borrows a pooled StringBuilder. toStringAndRecycle returns the text and hands the
        // builder back to the pool, so append must not be touched after that call.
        StringBuilder append = StringBuilderPool.obtain().append("AnchorCtaView bindData normal, shouldPlayExpansion: ").append(this.shouldPlayExpansion).append(", shouldPlayCtaWidthOnly: ");
        append.append(this.shouldPlayCtaWidthOnly);
        return StringBuilderPool.toStringAndRecycle(append);
    }
}
