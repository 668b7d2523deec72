/*
 * Horizontal item showing an icon beside a text, with setters that take background and text colors
 * as strings. The constructor inflates its layout into this view, centers children vertically and
 * adds padding. The icon and text are located by id the first time their getters run and kept in
 * fields that the setters can overwrite. Parse errors from color strings are caught, so a bad
 * background string falls back to a theme attribute and a bad text color string leaves the text
 * unchanged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class IconTextItemView extends LinearLayout {

    public SmartImageView ivIcon;

    public TuxTextView tvContent;

    public IconTextItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ViewUtils5.inflate(ViewUtils5.inflaterFrom(context), R.layout.aie, this, true);
        // 0 selects LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL.
        setOrientation(0);
        setGravity(16);
        Integer horizontalPadding = 5;
        Integer verticalPadding = 1;
        // Horizontal padding is 5 dp and vertical padding is 1 dp, each turned into pixels by
        // DpConverter2.toPx and rounded.
        setPadding(DimensionUtils2.roundToInt(DpConverter2.toPx(horizontalPadding)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(verticalPadding)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(horizontalPadding)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(verticalPadding)));
    }

    /**
     * Finds the child on first use and caches it. A null result is not remembered, so a later call
     * searches again, and a view of the wrong type throws ClassCastException at the cast.
     */
    public final SmartImageView getIvIconFromXml() {
        View view = this.ivIcon;
        if (view == null) {
            view = findViewById(R.id.l58);
            this.ivIcon = (SmartImageView) view;
        }
        return (SmartImageView) view;
    }

    public final TuxTextView getTvContentFromXml() {
        View view = this.tvContent;
        if (view == null) {
            view = findViewById(R.id.yne);
            this.tvContent = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * A null string or one that parseColor cannot read, such as "blue-ish", makes the background
     * use theme attribute R.attr.u5. A readable string such as "#00FF00" becomes the fill color.
     * The corner radius is always 8 dp, rounded to whole pixels before it is widened to float.
     */
    public final void setBackgroundColor(String str) {
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        Object result;
        try {
            if (str != null) {
                result = Color.parseColor(str);
            } else {
                result = null;
            }
            ResultHolder.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultHolder.constructor_impl(result);
        }
        // A failure result is turned into null before the cast, so only null or the parsed Integer
        // is cast.
        Integer attemptCast = (Integer) (!ResultHolder.isFailure_impl(result) ? result : null);
        if (attemptCast == null) {
            gradientDrawableBuilder.solidColorAttr = R.attr.u5;
        } else {
            gradientDrawableBuilder.solidColor = attemptCast;
        }
        gradientDrawableBuilder.cornerRadius = (float) DimensionUtils2.roundToInt(DpConverter2.toPx(8));
        setBackground(gradientDrawableBuilder.build(getContext()));
    }

    /**
     * Does nothing for null. Errors from the lookup or from parseColor are caught inside the try,
     * leaving the current text color, and the result is boxed but not passed back.
     */
    public final void setContentColor(String str) {
        if (str != null) {
            Object result;
            try {
                TextView tvContentFromXml = getTvContentFromXml();
                if (tvContentFromXml != null) {
                    tvContentFromXml.setTextColor(Color.parseColor(str));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                ResultHolder.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                ResultHolder.constructor_impl(result);
            }
            ResultHolder.box_impl(result);
        }
    }

    /**
     * Replaces the cached icon view; null makes the next getter call search by id.
     */
    public final void setIvIconFromXml(SmartImageView smartImageView) {
        this.ivIcon = smartImageView;
    }

    public final void setTvContentFromXml(TuxTextView tuxTextView) {
        this.tvContent = tuxTextView;
    }
}
