/*
 * Custom ConstraintLayout that inflates its own child layout when constructed and hands out its
 * description text, icon and title children. Each getter finds its child by id on the first
 * request and then caches it in a public field. The setters write those fields directly, so a
 * later getter returns whatever was set instead of searching again.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AddonView extends ConstraintLayout {
    public TuxTextView descriptionView;
    public TuxIconView iconView;
    public TuxTextView titleView;

    /**
     * The two-argument constructor is the one XML inflation calls; it passes defStyleAttr 0 so
     * that the three-argument constructor does the inflating.
     */
    public AddonView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The lookup runs only while the field is null. If the id is absent, findViewById returns
     * null, nothing is cached, and the next call searches again.
     */
    public final TuxTextView getUsOrderSubmitAggregationOrderAddonDescriptionFromXml() {
        View view = this.descriptionView;
        if (view == null) {
            view = findViewById(R.id.us_order_submit_aggregation_order_addon_description);
            this.descriptionView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final TuxIconView getUsOrderSubmitAggregationOrderAddonIconFromXml() {
        View view = this.iconView;
        if (view == null) {
            view = findViewById(R.id.us_order_submit_aggregation_order_addon_icon);
            this.iconView = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final TuxTextView getUsOrderSubmitAggregationOrderAddonTitleFromXml() {
        View view = this.titleView;
        if (view == null) {
            view = findViewById(R.id.us_order_submit_aggregation_order_addon_title);
            this.titleView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * Passing null clears the cache, so the next getter looks the view up again.
     */
    public final void setUsOrderSubmitAggregationOrderAddonDescriptionFromXml(TuxTextView tuxTextView) {
        this.descriptionView = tuxTextView;
    }

    public final void setUsOrderSubmitAggregationOrderAddonIconFromXml(TuxIconView tuxIconView) {
        this.iconView = tuxIconView;
    }

    public final void setUsOrderSubmitAggregationOrderAddonTitleFromXml(TuxTextView tuxTextView) {
        this.titleView = tuxTextView;
    }

    /**
     * Inflates the layout with this as the parent and the attach flag set, so the children exist
     * before any getter runs.
     */
    public AddonView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewUtils2.inflate(ViewUtils2.getInflater(context), R.layout.b1v, this, true);
    }
}
