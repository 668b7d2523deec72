/*
 * A badge view holding a mutable string-to-float map seeded with one 0.0f entry, plus text that
 * starts empty; its constructor passes style 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import kotlin.Pair;

public final class FloatMapView extends BadgeView3 {
    public final Map<String, Float> sizes = MapUtilsKt.mutableMapOf(new Pair[]{new Pair<>("", Float.valueOf(0.0f))});
    public String text = "";

    public FloatMapView(Context context, AttributeSet p1) {
        super(context, p1, 0);
    }
}
