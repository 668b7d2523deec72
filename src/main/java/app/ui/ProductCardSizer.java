/*
 * Gives the product card side in dp: the screen width in dp, minus 15, halved with integer
 * division, minus 32.
 */
package app.ui;

import android.content.Context;

public final class ProductCardSizer {
    public static int computeCardWidth() {
        Context context = AppContextHolder.appContext;
        return (DpConverter.pxToDp(ScreenUtils.getScreenWidth(context), context) - 15) / 2 - 32;
    }
}
