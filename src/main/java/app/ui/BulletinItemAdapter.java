/*
 * Binds UpgradeTitleItem rows into BulletinViewHolder views for a RecyclerView. Each bind sets the
 * title text and may add a 10dp top margin. It then either hides the info view or sets it to show
 * a tooltip popup on tap, and finally hands the holder and item to
 * CoHostInvitationStatusBinder.bind. The top-margin flag is fixed when the adapter is constructed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class BulletinItemAdapter extends BaseAdapter {
    /**
     * Fixed for the adapter's lifetime. When true, every bound title gets the same 10dp top
     * margin.
     */
    public final boolean applyTopMargin;

    public BulletinItemAdapter(boolean z) {
        this.applyTopMargin = z;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        BulletinViewHolder holder = (BulletinViewHolder) viewHolder;
        // The item is cast without a check, so this adapter must only receive UpgradeTitleItem
        // objects.
        UpgradeTitleItem item = (UpgradeTitleItem) obj;
        ((TextView) holder.lazyTitleView.getValue()).setText(item.title);
        if (this.applyTopMargin) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((View) holder.lazyTitleView.getValue()).getLayoutParams();
            marginLayoutParams.topMargin = DensityConverter.dpToPx(10.0f);
            ViewUtils5.setLayoutParams((ScalableTextView2) holder.lazyTitleView.getValue(), marginLayoutParams);
        }
        final View view = (View) holder.lazyInfoView.getValue();
        final String tooltip = item.tooltip;
        // When a0.LJJJ returns true for the tooltip, the info view is hidden. Otherwise a popup
        // anchored on the view is built.
        if (a0.LJJJ(tooltip)) {
            ViewUtils.setGone(view);
        } else {
            TooltipBuilder2 tooltipBuilder = new TooltipBuilder2(view.getContext());
            PopupParams params = tooltipBuilder.params;
            params.anchorView = view;
            params.position = TooltipPosition.TOP;
            params.dismissDelay = -1001L;
            tooltipBuilder.text = tooltip;
            tooltipBuilder.setBackgroundColor(ThemeAttributeResolver.resolveColor(R.attr.esb, LiveThemeUtils.getThemedContext(view.getContext())));
            // The 8dp offset is converted to pixels and rounded to a whole number before it is
            // stored in the popup params.
            int offset = Rounding.roundToInt(DimensionUtils.dp(8));
            tooltipBuilder.params.offset = offset;
            // A new popup is built on every bind, and the click listener set just below captures
            // it.
            final Popup2 popup = tooltipBuilder.build();
            // Tapping the info view shows the tooltip
            ViewUtils5.setOnClickListener(view2 -> popup.show(), view);
            // This is set explicitly because a recycled holder may have been hidden by an earlier
            // bind whose tooltip took the other branch.
            ViewUtils.setVisible(view);
        }
        CoHostInvitationStatusBinder.bind(holder, item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Layout gq5 is inflated against the parent with a false flag and wrapped in a new
        // BulletinViewHolder.
        View view = ViewUtils5.inflate(inflater, R.layout.gq5, parent, false);
        return new BulletinViewHolder(view);
    }
}
