/*
 * A horizontal, vertically centered row that inflates its promotion icon, image and text from a
 * layout with a themed context. Its getters look each child up by id on first use and cache it in
 * a public field. The setters overwrite that cache. setMaxWidth reads the cached views to cap the
 * text width, leaving room for the icon when it is shown.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class PromotionLinearLayout extends LinearLayout {
    /**
     * Passed to the superclass as defStyleAttr, so no default style attribute is applied.
     */
    public static final int DEFAULT_ZERO = 0;
    public SmartImageView ivPromotionIcon;
    public SmartImageView ivPromotionImage;
    public TuxTextView tvPromotion;

    public PromotionLinearLayout(Context context) {
        super(context, null, DEFAULT_ZERO);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with a ContextThemeWrapper applies the style to the inflated children only,
        // and attachToRoot true adds them directly to this layout.
        ViewUtils5.inflate(ViewUtils5.from(new ContextThemeWrapper(context, R.style.y5)), R.layout.but, this, true);
    }

    public final SmartImageView getIvPromotionIconFromXml() {
        View findViewById;
        // The first call runs findViewById and stores the result. Later calls return the cached
        // view. If the setter stored null, the next call looks the view up again.
        SmartImageView smartImageView = this.ivPromotionIcon;
        if (smartImageView != null) {
            findViewById = smartImageView;
        } else {
            findViewById = findViewById(R.id.lb2);
            this.ivPromotionIcon = (SmartImageView) findViewById;
        }
        return (SmartImageView) findViewById;
    }

    public final SmartImageView getIvPromotionImageFromXml() {
        View findViewById;
        SmartImageView smartImageView = this.ivPromotionImage;
        if (smartImageView != null) {
            findViewById = smartImageView;
        } else {
            findViewById = findViewById(R.id.lb3);
            this.ivPromotionImage = (SmartImageView) findViewById;
        }
        return (SmartImageView) findViewById;
    }

    public final TuxTextView getTvPromotionFromXml() {
        View findViewById;
        TuxTextView tuxTextView = this.tvPromotion;
        if (tuxTextView != null) {
            findViewById = tuxTextView;
        } else {
            findViewById = findViewById(R.id.zb6);
            this.tvPromotion = (TuxTextView) findViewById;
        }
        return (TuxTextView) findViewById;
    }

    public final void setIvPromotionIconFromXml(SmartImageView smartImageView) {
        this.ivPromotionIcon = smartImageView;
    }

    public final void setIvPromotionImageFromXml(SmartImageView smartImageView) {
        this.ivPromotionImage = smartImageView;
    }

    public final void setMaxWidth(int maxWidth) {
        // Nothing changes while the text is hidden, including the ellipsize mode.
        if (getTvPromotionFromXml().getVisibility() == View.VISIBLE) {
            int i = 0;
            if (getIvPromotionIconFromXml().getVisibility() == View.VISIBLE) {
                // The icon's space is reserved only while it is visible. At a density of 2, 11 dp
                // rounds to 22 px, so a maxWidth of 300 leaves 278 px for the text.
                i = MathKt.roundToInt(DpConverter2.toPixelFloat(11));
            }
            getTvPromotionFromXml().setMaxWidth(maxWidth - i);
            // END ellipsizing cuts overflowing text with a trailing ellipsis once it reaches the
            // cap.
            getTvPromotionFromXml().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public final void setTvPromotionFromXml(TuxTextView tuxTextView) {
        this.tvPromotion = tuxTextView;
    }
}
