/*
 * View holder for one selectable package row. It looks up the container, the title, subtitle,
 * price, badge, discount and tag texts, and the radio button from the item layout once at
 * construction. The radio button is made passive, so the row container owns the click.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final ScalableTextView titleText;
    public final ScalableTextView subtitleText;
    public final ScalableTextView priceText;
    public final ScalableTextView originalPriceText;
    public final RadioButton radioButton;
    public final ScalableTextView tagText;
    public final ScalableTextView badgeText;
    public final ScalableTextView discountText;

    public PackageViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.pb0);
        titleText = itemView.findViewById(R.id.pb3);
        subtitleText = itemView.findViewById(R.id.pb5);
        originalPriceText = itemView.findViewById(R.id.fjr);
        priceText = itemView.findViewById(R.id.pb6);
        badgeText = itemView.findViewById(R.id.p8g);
        discountText = itemView.findViewById(R.id.rlp);
        tagText = itemView.findViewById(R.id.q0r);
        // The radio button is dereferenced right below, so the layout must contain this id or
        // construction throws NullPointerException.
        radioButton = itemView.findViewById(R.id.s0p);
        // RadioButton 设置为不可聚焦、不可点击
        // 这样点击事件会穿透到外层容器，由外层容器处理点击
        radioButton.setFocusable(false);
        radioButton.setClickable(false);
    }

}
