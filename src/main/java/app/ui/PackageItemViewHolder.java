/*
 * Caches the child views of one package row so that a RecyclerView adapter can fill them without
 * repeated lookups. Each field is looked up once by id when the holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageItemViewHolder extends RecyclerView.ViewHolder {
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 subtitleView;
    public final ScalableTextView2 iconView;
    public final ScalableTextView2 badgeView;
    public final ScalableTextView2 priceView;
    public final ScalableTextView2 discountView;
    public final CountdownHolder2 countdownHolder;
    public final RadioButton radioButton;

    /**
     * Each cast assumes the layout declares that id with a compatible view type; a mismatch throws
     * ClassCastException here. A missing id leaves the field null.
     */
    public PackageItemViewHolder(View view) {
        super(view);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.pb3);
        this.subtitleView = (ScalableTextView2) view.findViewById(R.id.pb5);
        this.iconView = (ScalableTextView2) view.findViewById(R.id.fjr);
        this.badgeView = (ScalableTextView2) view.findViewById(R.id.pb6);
        this.priceView = (ScalableTextView2) view.findViewById(R.id.p8g);
        this.discountView = (ScalableTextView2) view.findViewById(R.id.rlp);
        this.countdownHolder = (CountdownHolder2) view.findViewById(R.id.q0m);
        RadioButton button = (RadioButton) view.findViewById(R.id.s0p);
        // The radio button is made non-focusable and non-clickable. It therefore does not handle
        // taps itself and only shows the checked state that code sets on it.
        button.setFocusable(false);
        button.setClickable(false);
        this.radioButton = button;
    }
}
