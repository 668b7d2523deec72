/*
 * Holder for FirstRechargeDescData rows: it inflates its own layout and looks up one
 * ScalableTextView2 child by id.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ActionViewHolder4 extends LayoutViewHolder<FirstRechargeDescData> {
    public final ScalableTextView2 iconView;

    public ActionViewHolder4(final ViewGroup parent) {
        super(R.layout.gpk, parent);
        iconView = itemView.findViewById(R.id.hks);
    }
}
