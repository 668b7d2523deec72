/*
 * Looks up a drawable by a fixed resource key plus the incoming string. It returns the drawable
 * sized to a 16dp square, or null when none is found.
 */
package app.ui;

import android.graphics.drawable.Drawable;

/**
 * Maps a text to the game demand drawable, sized to 16dp.
 */
public final class GameDemandDrawableMapper<T, R> implements ResultMapper4 {

    public static final GameDemandDrawableMapper INSTANCE = new GameDemandDrawableMapper<>();

    @Override
    public final Object apply(Object o) {
        // The mapped value must be a String; any other type throws ClassCastException here.
        Drawable drawable = DrawableProvider.getDrawable("tiktok_live_game_demand_1", (String) o);
        if (drawable != null) {
            // Bounds start at 0,0, and width and height are each 16dp converted to pixels and
            // rounded to a whole pixel.
            drawable.setBounds(0, 0, NumberRounding.roundToInt(UnitConverter.dpToPx(Integer.valueOf(16))),
                    NumberRounding.roundToInt(UnitConverter.dpToPx(Integer.valueOf(16))));
            return drawable;
        }
        // A missing drawable gives null instead of an exception, so callers must handle null.
        return null;
    }
}
