/*
 * Hands out a prebuilt comment cell view from a ViewCacheHelper's holder map, keyed by position,
 * when the stored holder's class name and view type match the request. A returned view is removed
 * from the helper's maps so it is handed out once. Every miss returns null.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.text.a0;

public  final class CachedViewProvider extends CachedViewFactory {

    public final ViewCacheHelper cache;

    public CachedViewProvider(ViewCacheHelper cache) {
        this.cache = cache;
    }

    @Override
    public final View getCachedView(int position, int itemType) {
        if (this.cache != null) {
            Map<Integer, RecyclerView.ViewHolder> map = this.cache.viewHolders;
            RecyclerView.ViewHolder viewHolder = map != null ? map.get(position) : null;
            if (viewHolder != null) {
                String name = viewHolder.getClass().getName();
                // The holder qualifies only if a0.LJJIIJZLJL accepts its class name for one of the
                // two cell names and its view type equals the requested one.
                if ((a0.LJJIIJZLJL(name, "CommentItemCell", false) || a0.LJJIIJZLJL(name, "CommentSecondaryItemCell", false)) && viewHolder.getItemViewType() == itemType) {
                    View cachedView = viewHolder.itemView;
                    // A view that is still attached cannot be handed out again.
                    if (cachedView.getParent() != null) {
                        return null;
                    }
                    ViewCacheHelper viewCacheHelper = this.cache;
                    if (viewCacheHelper != null) {
                        viewCacheHelper.positionTypeMap.remove(Integer.valueOf(position));
                        viewCacheHelper.viewHolders.remove(Integer.valueOf(position));
                    }
                    return cachedView;
                }
            }
        }
        return null;
    }
}
