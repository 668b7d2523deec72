/*
 * Builds a heading span whose level is read from the props; a missing level would throw when it is
 * unboxed.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class HeadingStyleFactory implements SpanFactory2 {
    @Override
    public final Object create(@NonNull RenderContext3 renderContext, @NonNull PropStore props) {
        return new HeadingSpan(
                renderContext.context,
                ListItemKeys.headingLevel.get(props).intValue());
    }
}
