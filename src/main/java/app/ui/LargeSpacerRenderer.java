/*
 * Span provider for the "large" key. Its render ignores its inputs and returns a new
 * ScaledTextSpan built from DimensionUtils.toDimension(48.0F) on each call.
 */
package app.ui;

import java.util.Collection;

public final class LargeSpacerRenderer extends TextSpanProvider {
    @Override
    public final Collection<String> getSupportedKeys() {
        return ArrayUtils.toCollection(new String[]{"large"});
    }

    @Override
    public final Object render(RenderContext3 context, PropStore store, RenderParams params) {
        return new ScaledTextSpan(DimensionUtils.toDimension(48.0F));
    }
}
