/*
 * Render hook that fills the per-render props with values later markdown handlers read: the
 * Context, the selectable text view, the usable content width and the payload map, all drawn from
 * the ParseContext given at construction. The view's own context wins over the configured one, and
 * the text view and width are set only while the referenced view is still reachable.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.util.Map;

public final class MarkdownRenderHook extends TextRenderHook {
    public final ParseContext config;

    public MarkdownRenderHook(ParseContext config) {
        this.config = config;
    }

    @Override
    public final void onRender(TextView view, MarkdownNode node, RenderState3 state) {
        ObjectContext ctx = state.props;
        ParseContext cfg = this.config;

        // set context
        Context viewContext = null;
        if (view != null) {
            viewContext = view.getContext();
        }
        if (viewContext == null) {
            viewContext = cfg.context;
        }
        ctx.set(MarkdownProps.CONTEXT_PROP, viewContext);

        // set text view if available
        Reference mdViewRef = cfg.textViewRef;
        // When the reference is null or cleared, any view and width entries already in the props
        // are left as they were.
        if (mdViewRef != null) {
            MarkdownSelectable mdView = (MarkdownSelectable) mdViewRef.get();
            if (mdView != null) {
                ctx.set(MarkdownProps.MARKDOWN_TEXT_VIEW_PROP, mdView);

                // compute max content width from view padding
                int width = mdView.getMarkdownWidth();
                int paddingStart = mdView.getContentView().getPaddingStart();
                int paddingEnd = mdView.getContentView().getPaddingEnd();
                // A width of 1080 with padding 48 on each side gives 984, which is also stored on
                // the ParseContext.
                int maxWidth = width - paddingStart - paddingEnd;
                cfg.maxContentWidth = maxWidth;
                ctx.set(MarkdownProps.MAX_CONTENT_WIDTH_PROP, maxWidth);
            }
        }

        // set payload if available
        Map payload = cfg.payload;
        if (payload != null) {
            ctx.set(MarkdownProps.MARKDOWN_PAYLOAD_PROP, payload);
        }
    }
}
