/*
 * Supplies a 28 by 28 dp background drawable with a 4 dp stroke, choosing its colour attribute by
 * whether dark mode is on. Each invoke builds a new drawable from the stored context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class DefaultIconSupplier extends _0mlQ implements Function0 {
    public final Context context;

    public DefaultIconSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        BackgroundBuilder bgBuilder = new BackgroundBuilder();
        Integer sizeDp = 28;
        bgBuilder.width = DimenUtils3.toPx(DpConverter.toDp(sizeDp));
        bgBuilder.height = DimenUtils3.toPx(DpConverter.toDp(sizeDp));
        // Dark mode is checked on every invoke, so a drawable built after a theme switch picks up
        // the other attribute.
        bgBuilder.colorAttr = DarkModeChecker3.isDarkMode() ? Integer.valueOf(R.attr.yo) : Integer.valueOf(R.attr.du);
        bgBuilder.strokeWidth = (float) DimenUtils3.toPx(DpConverter.toDp(4));
        return bgBuilder.build(context);
    }
}
