/*
 * A FrameLayout that carries bound data and the shared MixMallContext, and can attach one scroll
 * callback to two lists at once. setVHRef links the owning view holder. addScrollListener follows
 * that weak reference to the holder's binding adapter and takes the card list when the adapter is
 * an ECHybridAdapter. It takes the body list from the context's container. setVHRef must run
 * first; otherwise no holder is found, an error is logged and false is returned.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindableFrameLayout<T> extends FrameLayout implements Loadable<T> {
    public T data;
    public final MixMallContext mixMallController;
    /**
     * Being weak, it does not keep the holder reachable; it is null until setVHRef gets a non-null
     * holder, and get() may later return null.
     */
    public WeakReference<MixMallViewHolder<?>> viewHolderRef;

    public BindableFrameLayout(Context context, MixMallContext mixMallContext) {
        super(context);
        this.mixMallController = mixMallContext;
    }

    // Registers the listener on both the card list of the holder's adapter and the body list.
    @Override
    public final boolean addScrollListener(Function1<? super Integer, Unit> function1) {
        RecyclerView.Adapter adapter;
        ECHybridAdapter eCHybridAdapter;
        StickyRecyclerView stickyRecyclerView = null;
        RecyclerView.ViewHolder viewHolder = null;
        WeakReference<MixMallViewHolder<?>> weakReference = this.viewHolderRef;
        if (weakReference != null) {
            viewHolder = weakReference.get();
        }
        // Each lookup step tolerates null: a missing or collected holder, an unbound holder or an
        // adapter of another type all leave the card list null.
        if (viewHolder != null) {
            adapter = viewHolder.getBindingAdapter();
        } else {
            adapter = null;
        }
        if (adapter instanceof ECHybridAdapter) {
            eCHybridAdapter = (ECHybridAdapter) adapter;
        } else {
            eCHybridAdapter = null;
        }
        if (eCHybridAdapter != null) {
            stickyRecyclerView = eCHybridAdapter.cardList;
        }
        StickyRecyclerView bodyList = this.mixMallController.getContainer().layout.getBodyList();
        // Returns true only after both sets took the callback, card list first; both are
        // LinkedHashSets, so adding the same function again does not duplicate it.
        if (stickyRecyclerView != null && bodyList != null) {
            Set scrollListeners = stickyRecyclerView.getScrollListeners();
            if (scrollListeners != null) {
                scrollListeners.add(function1);
                Set scrollListeners2 = bodyList.getScrollListeners();
                if (scrollListeners2 != null) {
                    scrollListeners2.add(function1);
                    return true;
                }
            }
            return false;
        }
        // Reached when either list is missing; the message prints both references so the log shows
        // which one was null.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append((Object) "LynxCard setScrollListener error: rv1:");
        newBuilder.append(stickyRecyclerView);
        newBuilder.append(", rv2:");
        newBuilder.append(bodyList);
        StringBuilderUtils.build(newBuilder);
        PerfLogger.markError();
        return false;
    }

    @Override
    public T getData() {
        return this.data;
    }

    public final MixMallContext getMixMallController() {
        return this.mixMallController;
    }

    @Override
    public final MixMallContext getStatus() {
        return this.mixMallController;
    }

    /**
     * A null holder is ignored and leaves any earlier reference in place.
     */
    public void setVHRef(MixMallViewHolder<?> mixMallViewHolder) {
        if (mixMallViewHolder != null) {
            this.viewHolderRef = new WeakReference<>(mixMallViewHolder);
        }
    }
}
