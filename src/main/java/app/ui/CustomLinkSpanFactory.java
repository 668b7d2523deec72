/*
 * Link span factory that chooses a footnote span, a mention span or a styled link span from the
 * link's text and destination. The styled link uses this factory's own color, underline flag and
 * typefaces.
 */
package app.ui;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.CustomLinkSpan;
import io.noties.markwon.core.spans.CustomMentionSpan;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CustomLinkSpanFactory extends LinkSpanFactory {
    public final int linkColor;
    public final boolean underline;

    public final Typeface typeface;

    public final Typeface boldTypeface;

    public CustomLinkSpanFactory(int linkColor, boolean underline, Typeface typeface, Typeface boldTypeface) {
        this.linkColor = linkColor;
        this.underline = underline;
        this.typeface = typeface;
        this.boldTypeface = boldTypeface;
    }

    @Override
    @Nullable
    public final Object create(@NonNull RenderContext3 renderContext, @NonNull PropStore props) {
        String destination = ListItemKeys.linkUrl.get(props);
        String text = null;

        // A failed text read is swallowed and leaves text null, so the footnote case is skipped.
        try {
            text = LinkUrlReader.reader.read(props);
        } catch (Exception ignored) {
        }

        // The altTypeface prop, read as false when absent, switches to the bold typeface.
        final Typeface typeface = props.getOrDefault(ListItemKeys.altTypeface, false) ? boldTypeface : this.typeface;

        // Text of one or two digits in brackets, such as [7] or [12], becomes a footnote; [123] or
        // a bare 7 does not.
        if (text != null && new Regex("^\\[\\d{1,2}\\]$").matches(text)) {
            return new FootnoteSpan(renderContext.context, text, destination, renderContext.clickHandler);
        } else if (StringsKt.startsWith(destination, "mention://", false)) {
            return new CustomMentionSpan();
        } else {
            return new CustomLinkSpan(renderContext.context, destination, renderContext.clickHandler, linkColor, underline, typeface);
        }
    }
}
