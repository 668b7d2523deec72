/*
 * Holds the child views of one package row for a RecyclerView adapter, along with a selection
 * flag. Views are looked up once by id in the constructor. After that, the adapter and helpers
 * such as PriceBindAction read and write these fields directly.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageViewHolder2 extends RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 discountView;
    public final ScalableTextView2 strikePriceView; // p8g
    public final ScalableTextView2 descView;
    public final CountdownHolder2 countdownHolder;
    public final ScalableTextView2 iconView;
    public final RadioButton radioButton;
    public final ScalableTextView2 tagView;
    /**
     * A plain mutable flag that starts false. Nothing in this class sets it, so its value depends
     * entirely on callers.
     */
    public boolean selected;

    /**
     * Each cast requires the layout view with that id to be of the given type, or construction
     * throws ClassCastException. An id that is absent from the layout leaves its field null, and
     * later calls on that field would throw.
     */
    public PackageViewHolder2(View view) {
        super(view);
        view.findViewById(R.id.pb0); // result unused
        this.container = (ViewGroup) view.findViewById(R.id.q0o);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.q0p);
        this.discountView = (ScalableTextView2) view.findViewById(R.id.r5l);
        this.strikePriceView = (ScalableTextView2) view.findViewById(R.id.p8g);
        view.findViewById(R.id.r4w); // result unused
        // descView is the text that PriceBindAction copies into countdownHolder before hiding
        // descView.
        this.descView = (ScalableTextView2) view.findViewById(R.id.q0r);
        this.countdownHolder = (CountdownHolder2) view.findViewById(R.id.q0m);
        this.iconView = (ScalableTextView2) view.findViewById(R.id.fjr);
        this.radioButton = (RadioButton) view.findViewById(R.id.s0p);
        this.tagView = (ScalableTextView2) view.findViewById(R.id.rlp);
    }
}
