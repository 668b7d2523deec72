/*
 * Base link span factory that builds a plain link span from the link URL and link text props,
 * using the render context's click handler. Subclasses override create to return other kinds of
 * spans.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.LinkSpan;

public class LinkSpanFactory implements SpanFactory2 {
    @Override
    @Nullable
    public Object create(
            @NonNull RenderContext3 renderContext,
            @NonNull PropStore props) {

        final String destination = ListItemKeys.linkUrl.get(props);
        return new LinkSpan(
                renderContext.context,
                destination,
                props.getValue(ListItemKeys.linkText),
                renderContext.clickHandler);
    }
}
