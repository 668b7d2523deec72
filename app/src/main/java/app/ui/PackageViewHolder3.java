/*
 * Holds the views of one package row so binding code can reach them without looking them up again.
 * Every view is found once, in the constructor, from the inflated row.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageViewHolder3 extends RecyclerView.ViewHolder {
    public final ViewGroup contentContainer;
    public final ScalableTextView2 descriptionView;
    public final ViewGroup firstRowContainer;
    public final RadioButton selectButton;
    public final ScalableTextView2 secondaryTextView;
    public final ScalableTextView2 subtitleView;
    public final ScalableTextView2 tagView;
    public final ScalableTextView2 titleView;

    public PackageViewHolder3(View view) {
        super(view);
        // Each lookup is cast to the type the binding code expects. A view of another type in the
        // layout throws ClassCastException when the holder is built. An id missing from the layout
        // leaves its field null.
        this.firstRowContainer = (ViewGroup) view.findViewById(R.id.pb0);
        this.contentContainer = (ViewGroup) view.findViewById(R.id.q0o);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.q0p);
        this.tagView = (ScalableTextView2) view.findViewById(R.id.r5l);
        this.subtitleView = (ScalableTextView2) view.findViewById(R.id.p8g);
        view.findViewById(R.id.r4w);
        this.secondaryTextView = (ScalableTextView2) view.findViewById(R.id.q0r);
        this.descriptionView = (ScalableTextView2) view.findViewById(R.id.fjr);
        this.selectButton = (RadioButton) view.findViewById(R.id.s0p);
    }
}
