/*
 * Lazily supplies a 16 by 16 dp filled pen icon tinted from a theme attribute, building a new
 * drawable against the stored context on each invoke.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PenIconSupplier extends Lambda implements Function0 {
    public final Context context;

    public PenIconSupplier(Context context) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        Integer sizeDp = 16;
        builder.width = DimenUtils3.toPx(DpConverter.toDp(sizeDp));
        builder.height = DimenUtils3.toPx(DpConverter.toDp(sizeDp));
        builder.iconRes = R.raw.icon_pen_fill;
        builder.tintColorAttr = R.attr.zy;
        return builder.build(context);
    }
}
