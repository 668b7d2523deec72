/*
 * RecyclerView adapter that binds scored gift picks into rows with an icon, a description and a
 * divider. Each bind sets the text and loads the icon at 28dp square with a placeholder. It then
 * picks the row's bottom margin and divider: the last row gets neither, a highlighted first row in
 * a list of two or more gets the anz margin and a visible divider, and every other row gets the
 * ao8 margin. Creating a row inflates the layout, tags it with parent data, and detaches it if it
 * arrived already attached.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.viewer_picks.model.GiftPick;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GiftPickAdapter2 extends RecyclerAdapter {
    /**
     * Backing list read on each count and bind; it is stored as passed, so the adapter must be
     * notified after the list changes.
     */
    public List<GiftPickWithScore> gifts;

    public GiftPickAdapter2(List<GiftPickWithScore> gifts) {
        this.gifts = gifts;
    }

    @Override
    public final int getItemCount() {
        return gifts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftPickViewHolder viewHolder = (GiftPickViewHolder) holder;
        GiftPick pick = ListProtector.get(gifts, position).giftPick;
        // A null pick counts as not highlighted; only a priority request highlights the first row.
        boolean pickHighlighted = pick != null && pick.isPriorityRequest;

        AvatarView6 iconView = viewHolder.iconView;
        TextView textView = viewHolder.textView;
        GiftPickWithScore score = ListProtector.get(gifts, position);
        // A null gift pick gives null text and a null image model.
        GiftPick giftPick = score.giftPick;
        textView.setText(giftPick != null ? giftPick.customizedDesc : null);
        ImageRequestBuilder4 request = ImageLoader2.getInstance().withModel(giftPick != null ? giftPick.giftIcon : null);
        request.placeholderRes = R.drawable.elz;
        // The icon is requested at 28dp by 28dp converted to pixels, whatever size the view is
        // measured at.
        int width = (int) DisplayUtils3.dp2px(28.0F);
        int height = (int) DisplayUtils3.dp2px(28.0F);
        request.overrideWidth = width;
        request.overrideHeight = height;
        request.into(iconView);

        View itemView = viewHolder.itemView;
        // The last-row check runs first, so a single highlighted row is treated as last, with no
        // margin or divider. Example with 3 rows and row 0 highlighted: row 0 gets anz and a
        // divider, row 1 gets ao8, and row 2 gets 0.
        if (position == gifts.size() - 1) {
            ViewUtils.setBottomMargin(0, itemView);
            ViewUtils.setGone(viewHolder.dividerView);
        } else if (position == 0 && pickHighlighted && gifts.size() > 1) {
            ViewUtils.setBottomMargin(DisplayUtils3.getDimensionPx(R.dimen.anz), itemView);
            ViewUtils.setVisible(viewHolder.dividerView);
        } else {
            ViewUtils.setBottomMargin(DisplayUtils3.getDimensionPx(R.dimen.ao8), itemView);
            ViewUtils.setGone(viewHolder.dividerView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.hv1, parent, false);
        GiftPickViewHolder viewHolder = new GiftPickViewHolder(view);
        // Copying the parent's tag is best effort; any failure is ignored so a holder is still
        // returned.
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.getTagValue(parent));
            }
        } catch (Throwable ignored) {
        }
        // Records the hash code of the parent that created the row.
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode());
        try {
            // RecyclerView rejects a new holder whose view already has a parent. Unless the remote
            // setting turns this off, the case is reported and the row is removed from that
            // parent.
            if (viewHolder.itemView.getParent() != null) {
                boolean enable = true;
                try {
                    // If reading the setting fails, the guard stays enabled.
                    SettingsManager.getInstance().getClass();
                    enable = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (enable) {
                    ErrorReporter22.report(
                        new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(GiftPickViewHolder.class.getName())
                            .append(" parent ")
                            .append(parent.getClass().getName())
                            .append(" viewType ")
                            .append(viewType)
                            .toString());
                    ViewGroup parentGroup = (ViewGroup) viewHolder.itemView.getParent();
                    if (parentGroup != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, parentGroup);
                    }
                }
            }
        } catch (Exception exception) {
            ExceptionReporter2.report(exception);
            ErrorReporter5.report(exception);
        }
        CrashContext.lastHolderClass = GiftPickViewHolder.class.getName();
        return viewHolder;
    }
}
