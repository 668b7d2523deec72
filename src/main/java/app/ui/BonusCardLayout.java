/*
 * ConstraintLayout that inflates its own bonus card content into itself, pads it, and lazily finds
 * two LinearLayout containers inside it. The constructor stores the scene value and builds a
 * CircleOptions with a density-scaled ratio before inflating. Each container getter caches the
 * findViewById result in a field, and the matching setter can replace that cache.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class BonusCardLayout extends ConstraintLayout {

    public final CircleOptions imageOptions;
    public final int scene;

    public LinearLayout bonusImageContainer;
    public LinearLayout bonusItemContainer;

    public BonusCardLayout(Context context, AttributeSet attributes, int i, int i2) {
        super(context, attributes, i);
        this.scene = i2;
        CircleOptionsBuilder builder = new CircleOptionsBuilder();
        builder.ratio = DensityUtils.scale(2.67d);
        this.imageOptions = builder.build();

        View inflaterView = ViewHelper.inflate(ViewHelper.getLayoutInflater(context), R.layout.ams, this, true);
        // Padding of 28dp on top and 30dp at the bottom, with none on the sides; each dp value is
        // rounded to whole pixels.
        inflaterView.setPadding(
                NumberUtils.roundToInt(DimenUtils.dp(0)),
                NumberUtils.roundToInt(DimenUtils.dp(28)),
                NumberUtils.roundToInt(DimenUtils.dp(0)),
                NumberUtils.roundToInt(DimenUtils.dp(30))
        );
    }

    public final LinearLayout getBonusImageContainerFromXml() {
        // Cached after the first successful lookup. If the id is not in the inflated layout,
        // findViewById returns null, so the lookup repeats on each call and null is returned.
        View viewById = this.bonusImageContainer;
        if (viewById == null) {
            viewById = findViewById(R.id.bxm);
            this.bonusImageContainer = (LinearLayout) viewById;
        }
        return (LinearLayout) viewById;
    }

    public final LinearLayout getBonusItemContainerFromXml() {
        // Same lazy lookup and caching as the image container, under its own id.
        View view = this.bonusItemContainer;
        if (view == null) {
            view = findViewById(R.id.bxs);
            this.bonusItemContainer = (LinearLayout) view;
        }
        return (LinearLayout) view;
    }

    public final int getScene() { return this.scene; }

    public final void setBonusImageContainerFromXml(LinearLayout linearLayout) { this.bonusImageContainer = linearLayout; }

    public final void setBonusItemContainerFromXml(LinearLayout linearLayout) { this.bonusItemContainer = linearLayout; }
}
