/*
 * Span provider for the "src-desc" key. Its render builds an IconSpan from the view's context,
 * tokens taken from the "sup" prop, a theme-resolved color and a 12dp chevron icon.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collection;
import java.util.List;

import kotlin.text.a0;

public final class ChevronSpanRenderer extends TextSpanProvider {
    public final View view;

    @Override
    public final Collection<String> getSupportedKeys() {
        return ArrayUtils.toCollection(new String[]{"src-desc"});
    }

    public ChevronSpanRenderer(View view) {
        this.view = view;
    }

    @Override
    public final Object render(RenderContext3 context, PropStore store, RenderParams params) {
        Context ctx = view.getContext();
        String sup = (String) params.getProps().get("sup");
        List tokens;
        // If "sup" is null, or a0.LJJLI returns null for it with a comma delimiter, the code falls
        // back to EmptyListSingleton.INSTANCE, so IconSpan always receives a list.
        if (sup == null || (tokens = a0.LJJLI(sup, new String[]{","}, 0, 6)) == null) {
            tokens = EmptyListSingleton.INSTANCE;
        }
        Integer color = ThemeAttrResolver.resolve(R.attr.a0x, view.getContext());
        // If R.attr.a0x does not resolve in the view's theme, 0 is passed instead.
        int resId = color != null ? color.intValue() : 0;
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_chevron_right_ltr;
        builder.tintColorRes = R.attr.a0x;
        builder.widthRes = DimensionUtils.toDimension(DpConverter.toPx(12));
        builder.heightRes = DimensionUtils.toDimension(DpConverter.toPx(12));
        TuxIconDrawable chevron = builder.build(view.getContext());
        // The drawable needs bounds set to the icon's own size, because a drawable with empty
        // bounds draws nothing inside the span.
        chevron.setBounds(0, 0, chevron.getIconWidth(), chevron.getIconHeight());
        return new IconSpan(ctx, tokens, resId, chevron);
    }
}
