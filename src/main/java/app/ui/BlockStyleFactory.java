/*
 * Span factory that ignores the props and returns a fresh BlockSpan built from the render context
 * on every call.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BlockStyleFactory implements SpanFactory2 {
    @Override
    @Nullable
    public final Object create(@NonNull RenderContext3 renderContext, @NonNull PropStore props) {
        return new BlockSpan(renderContext.context);
    }
}
