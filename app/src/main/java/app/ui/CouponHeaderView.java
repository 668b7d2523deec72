/*
 * Vertical LinearLayout that inflates its own layout into itself, then sets the inflated image
 * view to a drawable built from a fixed resource id.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class CouponHeaderView extends LinearLayout {
    public CouponHeaderView(Context context) {
        super(context, null, 0);
        // Inflated with this view as parent and attach set, so the findViewById below searches the
        // freshly inflated children.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.ef9, this, true);
        setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = (ImageView) findViewById(R.id.aip);
        IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
        drawableBuilder.resId = R.drawable.m2;
        imageView.setImageDrawable(drawableBuilder.build(context));
    }
}
