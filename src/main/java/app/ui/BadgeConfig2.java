/*
 * Mutable bag of badge settings that BadgeSpan3 reads each time it measures and draws: colors,
 * sizes, paddings, text, and an icon that wins over the bitmap when both are set.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeConfig2 {
    public Bitmap bitmap;
    public Function1<? super ImageClickSpan, Unit> binder;
    public long endTime;
    public String text;
    public long updateTime;
    public StatefulShapeDrawable icon;
    public String description;
    public String imageUrl;
    public int backgroundColor;
    public float cornerRadius;
    public long startTime;
    public float textSpacing;
    public float paddingStart;
    public int textColor;
    public int horizontalMargin;
    public float iconSpacing;
    public boolean marginEnabled;
    public float verticalPadding;
    public float fixedHeight;
    /**
     * Handed to TextPaint.setTextSize, so it is in pixels.
     */
    public float textSize = 12.0f;
}
