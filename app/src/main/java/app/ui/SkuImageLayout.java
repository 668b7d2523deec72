/*
 * Inflates a fixed layout into itself and hands out its image child by id, caching the lookup. The
 * setter replaces the cached view, and the getter then returns that view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkuImageLayout extends ConstraintLayout {
    public SmartImageView skuImage;

    public SkuImageLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.an0, this, true);
    }

    public final SmartImageView getOspAggregationOrderMainSkuListImageFromXml() {
        SmartImageView smartImageView = this.skuImage;
        if (smartImageView == null) {
            // When no view has this id, findViewById returns null, nothing is cached, and the
            // lookup runs again on the next call.
            View findViewById = findViewById(R.id.p92);
            this.skuImage = (SmartImageView) findViewById;
            return (SmartImageView) findViewById;
        }
        return smartImageView;
    }

    public final void setOspAggregationOrderMainSkuListImageFromXml(SmartImageView smartImageView) {
        this.skuImage = smartImageView;
    }
}
