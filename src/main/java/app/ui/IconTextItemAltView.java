/*
 * Row of an icon and a text whose background and text colors come from color strings. The
 * constructor inflates the layout into this view, lays children out in a row and pads it. The two
 * children are found by id on the first getter call and cached, and setters can replace the cache.
 * Color strings that parseColor rejects are caught: the background falls back to a theme
 * attribute, and the text color stays as it was.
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

public final class IconTextItemAltView extends LinearLayout {

    public SmartImageView ivIcon;

    public TuxTextView tvContent;

    public IconTextItemAltView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ViewUtils5.inflate(ViewUtils5.inflaterFrom(context), R.layout.axh, this, true);
        // 0 is LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL.
        setOrientation(0);
        setGravity(16);
        Integer horizontalPadding = 5;
        Integer verticalPadding = 1;
        // Padding is 5 dp on the left and right and 1 dp on the top and bottom, each converted by
        // DpConverter2.toPx and rounded to whole pixels.
        setPadding(DimensionUtils2.roundToInt(DpConverter2.toPx(horizontalPadding)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(verticalPadding)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(horizontalPadding)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(verticalPadding)));
    }

    /**
     * Searches by id only while the field is null, then caches the hit. An absent id keeps the
     * field null so the next call searches again; a view of another type makes the cast throw.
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
     * A null string gives a null result, and a string parseColor rejects, such as "#GG0000", gives
     * a ResultFailure. Both paths use theme attribute R.attr.zd. A valid string such as "#FF0000"
     * becomes the solid color. Every path gets 8 dp rounded corners.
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
        // Only a non-failure result reaches the cast, so it sees either null or the Integer from
        // parseColor.
        Integer attemptCast = (Integer) (!ResultHolder.isFailure_impl(result) ? result : null);
        if (attemptCast == null) {
            gradientDrawableBuilder.solidColorAttr = R.attr.zd;
        } else {
            gradientDrawableBuilder.solidColor = attemptCast;
        }
        gradientDrawableBuilder.cornerRadius = (float) DimensionUtils2.roundToInt(DpConverter2.toPx(8));
        setBackground(gradientDrawableBuilder.build(getContext()));
    }

    /**
     * A null string changes nothing. Inside the try, a failing view lookup or a rejected string is
     * caught, so the text keeps its old color, and the boxed result is not returned.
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
     * Replaces the cached icon view. Storing null makes the getter search by id again.
     */
    public final void setIvIconFromXml(SmartImageView smartImageView) {
        this.ivIcon = smartImageView;
    }

    public final void setTvContentFromXml(TuxTextView tuxTextView) {
        this.tvContent = tuxTextView;
    }
}
