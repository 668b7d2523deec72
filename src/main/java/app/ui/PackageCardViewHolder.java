/*
 * View holder for a subscription package card. It looks up the container, the badge container and
 * the text views from the item layout once, at construction, so binding code can reach them
 * through final fields.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PackageCardViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final ViewGroup badgeContainer;
    public final ScalableTextView titleText;
    public final ScalableTextView subtitleText;
    public final ScalableTextView priceText;
    public final ScalableTextView originalPriceText;
    public final ScalableTextView tagText;

    public PackageCardViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated layout lacks, so callers of these
        // fields must allow for null.
        container = itemView.findViewById(R.id.pb0);
        badgeContainer = itemView.findViewById(R.id.q0o);
        titleText = itemView.findViewById(R.id.q0p);
        subtitleText = itemView.findViewById(R.id.bqj);
        priceText = itemView.findViewById(R.id.r5l);
        itemView.findViewById(R.id.r4w);
        tagText = itemView.findViewById(R.id.q0r);
        originalPriceText = itemView.findViewById(R.id.fjr);
    }
}
