/*
 * Fills a RecyclerView with blank loading placeholders and lays a shimmer view over it in the
 * RecyclerView's parent. On attach it gives every grid position one span and sizes the placeholder
 * count from the visible height, with nine as the minimum. It also creates the shimmer view if
 * needed and adds it to the parent at full size. startShimmer and stopShimmer show or hide that
 * view and start or end its animator. Detaching stops the shimmer and removes the view but keeps
 * the reference, so a later attach reuses it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingAdapter extends RecyclerAdapter {
    /**
     * Starts at 9 and is recomputed on each attach from the visible height; getItemCount returns
     * it as is.
     */
    public int itemCount;
    /**
     * Columns per placeholder row, used to size items and to round the count up to whole rows; 3
     * by default.
     */
    public final int spanSize;
    /**
     * Null until the first attach to a RecyclerView whose parent is a ViewGroup; before that,
     * start and stop only log.
     */
    public GradientProgressDrawable shimmerView;

    public LoadingAdapter() {
        this(3);
    }

    public LoadingAdapter(int size) {
        this.spanSize = size;
        this.itemCount = 9;
    }

    /**
     * Shows the view first and passes the old and new visibility to
     * AttachInfoRecomputeHelper.animateVisibility. It then starts the animator only if it is not
     * already running, so repeated calls don't restart the animation.
     */
    public final void startShimmer() {
        View view = this.shimmerView;
        if (view != null) {
            int visibility = view.getVisibility();
            view.setVisibility(0);
            AttachInfoRecomputeHelper.animateVisibility(visibility, 0, view);
        }
        GradientProgressDrawable shimmerView2 = this.shimmerView;
        if (shimmerView2 != null) {
            int logLevel = LogConfig.logLevel;
            StringBuilder2.release(StringBuilder2.newBuilder().append("shimmerView state, startShimmer\uff0cthis=").append(shimmerView2));
            ValueAnimator valueAnimator = shimmerView2.animator;
            if (valueAnimator == null || !valueAnimator.isRunning()) {
                ValueAnimator valueAnimator2 = shimmerView2.animator;
                if (valueAnimator2 != null) {
                    valueAnimator2.start();
                }
            }
        }
        // Logs attachment and visibility, printing null for both when no shimmer view exists yet.
        StringBuilder builder = StringBuilder2.newBuilder().append("startShimmer, isAttached = ");
        View attachedView = this.shimmerView;
        StringBuilder builder2 = builder.append(attachedView != null ? Boolean.valueOf(attachedView.isAttachedToWindow()) : null).append(", visible = ");
        View visibleView = this.shimmerView;
        Logger3.info("LoadingAdapter", StringBuilder2.release(builder2.append(visibleView != null ? Integer.valueOf(visibleView.getVisibility()) : null)));
    }

    /**
     * Reverses startShimmer's order: the animator is ended first, then the view is set to GONE
     * (8).
     */
    public final void stopShimmer() {
        GradientProgressDrawable shimmerView2 = this.shimmerView;
        if (shimmerView2 != null) {
            int logLevel = LogConfig.logLevel;
            StringBuilder2.release(StringBuilder2.newBuilder().append("shimmerView state, stopShimmer\uff0cthis=").append(shimmerView2));
            ValueAnimator valueAnimator = shimmerView2.animator;
            if (valueAnimator != null) {
                valueAnimator.end();
            }
        }
        View view = this.shimmerView;
        if (view != null) {
            int visibility = view.getVisibility();
            view.setVisibility(8);
            AttachInfoRecomputeHelper.animateVisibility(visibility, 8, view);
        }
        StringBuilder builder = StringBuilder2.newBuilder().append("stopShimmer, isAttached = ");
        View attachedView = this.shimmerView;
        StringBuilder builder2 = builder.append(attachedView != null ? Boolean.valueOf(attachedView.isAttachedToWindow()) : null).append(", visible = ");
        View visibleView = this.shimmerView;
        Logger3.info("LoadingAdapter", StringBuilder2.release(builder2.append(visibleView != null ? Integer.valueOf(visibleView.getVisibility()) : null)));
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final int getItemViewType(int i) {
        // Every placeholder shares one view type, so any holder can be reused at any position.
        return -101;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int logLevel = LogConfig.logLevel;
            StringBuilder builder = StringBuilder2.newBuilder().append("getSpanSize, origin size = ");
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            Logger3.info("LoadingAdapter", StringBuilder2.release(builder.append(gridLayoutManager.LLILL).append(", new size = ").append(this.spanSize)));
            // Installs a lookup giving each position one span; the manager's LLILL value is only
            // logged beside spanSize, which the lookup itself ignores.
            gridLayoutManager.LJIJI(new LoadingSpanSizeLookup());
        }
        Rect rect = new Rect();
        recyclerView.getLocalVisibleRect(rect);
        int visibleHeight = rect.bottom - rect.top;
        // A RecyclerView not yet laid out can report an empty visible rect, so the root view's
        // visible height is used instead.
        if (visibleHeight <= 0) {
            recyclerView.getRootView().getLocalVisibleRect(rect);
            visibleHeight = rect.bottom - rect.top;
        }
        // Placeholder items are sized with a 0.75 width-to-height ratio
        double itemHeight = ScreenUtils.getScreenWidth(recyclerView.getContext()) / this.spanSize / 0.75;
        // Rounds up to whole rows, then multiplies by columns; the cast applies to the ceil result
        // before the multiply. Example: width 1080 and spanSize 3 give 1080/3/0.75 = 480 per item,
        // and a visible height of 2000 gives ceil(4.17) = 5 rows, so 15 items.
        int neededCount = (int) Math.ceil(visibleHeight / itemHeight) * this.spanSize;
        // A height of zero or less yields 0 here and so also ends at 9.
        this.itemCount = neededCount < 9 ? 9 : neededCount;
        int logLevel = LogConfig.logLevel;
        Logger3.info("LoadingAdapter", StringBuilder2.release(StringBuilder2.newBuilder().append("updateHolderCount, itemCount = ").append(this.itemCount)
                .append(", spanSize = ").append(this.spanSize).append(", itemHeight = ").append(itemHeight).append(", visibleRect = ")
                .append(rect)));
        super.onAttachedToRecyclerView(recyclerView);
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Built once with id R.id.rd4 and reused on later attaches.
            if (this.shimmerView == null) {
                GradientProgressDrawable newShimmerView = new GradientProgressDrawable(group.getContext());
                newShimmerView.setId(R.id.rd4);
                this.shimmerView = newShimmerView;
            }
            View shimmer = this.shimmerView;
            if (shimmer != null) {
                // addView throws for a child that still has a parent, so the shimmer is taken off
                // any earlier parent first. It is then added with -1, -1 to match the parent's
                // width and height.
                ViewParent oldParent = shimmer.getParent();
                if (oldParent instanceof ViewGroup) {
                    ViewUtils5.removeFromParent(shimmer, (ViewGroup) oldParent);
                }
                group.addView(shimmer, -1, -1);
            }
        }
        Logger3.info("LoadingAdapter", StringBuilder2.release(StringBuilder2.newBuilder().append("onAttachedToRecyclerView, spanSize = ").append(this.spanSize)
                .append(", holderItemCount = ").append(this.itemCount)));
    }

    /**
     * Placeholders carry no data, so nothing is bound.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Only the cleanup is guarded; super runs and the log is written either way.
        if (recyclerView != null) {
            stopShimmer();
            ViewParent parent = recyclerView.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            View view = this.shimmerView;
            if (view != null) {
                if (group != null) {
                    // Removes the view from the RecyclerView's parent, then from any parent it
                    // still has, so it is detached even if it was moved. The field keeps the view
                    // for reuse.
                    ViewUtils5.removeFromParent(view, group);
                }
                ViewParent parent2 = view.getParent();
                if (parent2 instanceof ViewGroup) {
                    ViewUtils5.removeFromParent(view, (ViewGroup) parent2);
                }
            }
        }
        int logLevel = LogConfig.logLevel;
        Logger3.info("LoadingAdapter", StringBuilder2.release(StringBuilder2.newBuilder().append("onDetachedFromRecyclerView, spanSize = ").append(this.spanSize)
                .append(", holderItemCount = ").append(this.itemCount)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Follows the same creation steps as ComboSkuAdapter: inflate unattached, tag with the
        // parent tag and the parent's hashCode, detach from an existing parent when the setting
        // allows, report failures, and record the holder class.
        View view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(viewGroup.getContext()), R.layout.eiq, viewGroup, false);
        RecyclerView.ViewHolder holder = new LoadingViewHolder(view);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagUtils.parentTag(viewGroup));
            }
        } catch (Throwable e) {}
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that already has a parent, if the setting allows it
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(LoadingViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            CrashMonitor.report(e);
        }
        ViewHolderTracker.lastCreatedHolder = LoadingViewHolder.class.getName();
        return holder;
    }
}
