/*
 * Contract for a view-side rich-text host: it holds a SpannableStringBuilder and a span listener,
 * and takes click listeners, render options, and show and click callbacks for entities.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.view.View;

public interface RichTextHost {
    void attachListener(View view, LinkClickListener2 listener);

    void bindSpan(RenderOptions options, LinkClickListener3 listener);

    SpannableStringBuilder getBuilder();

    SpanListener getLayout();

    void setBuilder(SpannableStringBuilder builder);

    void setOptions(View view, RenderOptions options);

    void setShowCallback(EntityShowCallback callback);

    void setStyle(EntityClickCallback callback);
}
