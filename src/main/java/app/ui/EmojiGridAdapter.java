/*
 * Base grid adapter for emoji and sticker items. Subclasses supply the column count and item
 * layout, and each basic item gets a StickerImageViewHolder2 inflated from that layout.
 * bindRecyclerView stores the list and registers the adapter for configuration changes under its
 * activity's hash, and a later change posts a PostRunnable onto that list. The constructor
 * attaches an observer to the given lifecycle, and the item count adds one slot while the footer
 * is shown.
 */
package app.ui;

import Y.PostRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.BaseEmojiGridAdapter$1;

public abstract class EmojiGridAdapter<T> extends BaseListAdapter3<T> implements ConfigChangeListener3 {
    public final Context context;
    public StickerPanelListener footer;
    public final int spanCount = 7;
    public RecyclerView recyclerView;

    public abstract int getColumnCount();

    public abstract int getItemLayoutRes();

    /**
     * A width of 0 falls back to the screen width. The result is (width - 2*margin2 -
     * margin*spanCount) / (spanCount - 1), truncated to int; for example width 1080, margin2 20,
     * margin 10 and spanCount 7 give (1080 - 40 - 70) / 6 = 161.
     */
    public final int calcItemWidth(int width, int margin, int margin2, int spanCount) {
        if (width == 0) {
            width = ViewVisibility4.getScreenWidth(this.context);
        }
        return (int) ((1.0f * ((double) (width - (margin2 * 2)) - ((double) (margin * spanCount)))) / ((double) (spanCount - 1)));
    }

    public final StickerPanelListener getFooter() {
        StickerPanelListener stickerPanelListener = this.footer;
        if (stickerPanelListener != null) {
            return stickerPanelListener;
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup viewGroup, int i) {
        return new StickerImageViewHolder2(ViewUtils5.inflate(ViewUtils5.getInflater(this.context), getItemLayoutRes(), viewGroup, false));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Activity findActivity = TuxDialogHelper.findActivity(recyclerView.getContext());
        if (findActivity != null) {
            ConfigurationObserverRegistry.addObserverForHash(findActivity.hashCode(), this);
        }
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            HandlerHook.viewPost(recyclerView, new PostRunnable(this, 106));
        }
    }

    public EmojiGridAdapter(Context context, LifecycleOwner lifecycleOwner) {
        super(false);
        this.context = context;
        // The footer starts hidden, so getItemCount equals the basic count until mShowFooter is
        // set.
        this.mShowFooter = false;
        lifecycleOwner.getLifecycle().addObserver(new BaseEmojiGridAdapter$1((EmojiGridAdapter<Object>) this, lifecycleOwner));
    }

    @Override
    public final int getItemCount() {
        if (this.mShowFooter) {
            return getBasicItemCount() + 1;
        }
        return getBasicItemCount();
    }
}
