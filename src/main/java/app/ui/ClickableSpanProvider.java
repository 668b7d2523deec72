/*
 * Lazily builds a ClickSpan for the description. It resolves the owner's text color attribute
 * against the description view's context and binds the click action to the same VideoDescView.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ClickableSpanProvider extends LambdaBase<Object> implements Function0<Object> {

    public final VideoDescView owner;

    public ClickableSpanProvider(VideoDescView videoDescView) {
        super(0);
        this.owner = videoDescView;
    }

    @Override
    public final Object invoke() {
        Context context = this.owner.descTextView.getContext();
        Integer resolveColor = ThemeAttrResolver.resolveColor(this.owner.getTextColorAttr(), context);
        // When the theme attribute does not resolve, the span color falls back to 0.
        ClickSpan clickSpan = new ClickSpan(resolveColor != null ? resolveColor.intValue() : 0, null, 6);

        clickSpan.action = new SpanClickAction(this.owner);
        return clickSpan;
    }
}
