/*
 * Feeds a two-row RecyclerView in which each position is its own view type: row 0 gets a grid
 * holder and row 1 a compact holder, and both share one listener. Binding reads the selection
 * state from the beauty view model. Creation adds diagnostics: it tags each item view with its
 * parent, detaches a fresh view that already has a parent, and records the last created holder
 * class.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyItemAdapter extends RecyclerAdapter {
    public final DataChannel dataChannel;
    public final LiveSmallItemBeautyViewModel viewModel;
    public final BanOptimizeListener listener;

    public BeautyItemAdapter(final DataChannel dataChannel, final LiveSmallItemBeautyViewModel viewModel) {
        this.dataChannel = dataChannel;
        this.viewModel = viewModel;
        // Created once and handed to every holder, so all rows report through the same listener.
        this.listener = new BanOptimizeListener(this);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Because the type equals the position, onCreateViewHolder receives the position and uses
        // it to pick the holder class.
        return position;
    }

    /**
     * Every row gets the same state: applied comes from the view model, and canceled is true only
     * when the analysis state is CANCELED.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {
        ((BeautyViewHolder) viewHolder).bindSelection(this.viewModel.isApplied(), this.viewModel.analyzeState == BeautyDataState.CANCELED);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int pos) {
        Logger26.debug("AIBeauty", StringBuilderCache.build(StringBuilderCache.acquire().append("onCreateViewHolder: ").append(pos)));
        // Any type other than 0 gets the compact holder; with two items, that means position 1.
        final RecyclerView.ViewHolder holder = (pos != 0)
                ? new BeautyCompactItemHolder(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.gdw, parent, false), this.listener)
                : new BeautyGridItemHolder(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.gdw, parent, false), this.listener);
        try {
            final View view = holder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.tagOf(parent));
            }
        } catch (Throwable t) {
            // Tagging is best effort.
        }
        // Records the parent's hash code under a second tag, even when the tagging above failed.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // A freshly created item view that already has a parent would crash RecyclerView; detach it.
            if (holder.itemView.getParent() != null) {
                boolean hookEnabled = true;
                try {
                    // Defaults to true, and a failing lookup leaves it true, so the detach runs
                    // unless the setting turns it off.
                    hookEnabled = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (hookEnabled) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.getClass().getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(pos).toString());
                    ViewGroup viewGroup = (ViewGroup) holder.itemView.getParent();
                    if (viewGroup != null) {
                        ViewUtils5.removeChild(holder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception ex) {
            ExceptionReporter2.report(ex);
            ErrorReporter5.log(ex);
        }
        // Set on every creation, so it names the most recently created holder class.
        CrashContext.lastHolderName = holder.getClass().getName();
        return holder;
    }
}
