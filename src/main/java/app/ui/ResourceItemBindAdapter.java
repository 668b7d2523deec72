/*
 * Adapts a three-argument callback to ResourcePagerScene.bindResourceItemViewHolder on the bound
 * receiver: it casts the view holder and the item data, ignores the int position, and returns
 * Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

public final class ResourceItemBindAdapter extends FunctionReferenceBase implements ThreeArgCallback {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The position argument is unboxed only as a cast, so a non-Number argument throws
        // ClassCastException.
        RecyclerView.ViewHolder p12 = (RecyclerView.ViewHolder) p1;
        ((Number) p2).intValue();
        ResourceItemData p32 = (ResourceItemData) p3;
        ((ResourcePagerScene) (receiver)).bindResourceItemViewHolder(p12, p32);
        return Unit.INSTANCE;
    }

    public ResourceItemBindAdapter(Object r8) {
        super(3, r8, ResourcePagerScene.class, "bindResourceItemViewHolder", "bindResourceItemViewHolder(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;ILcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemData;)V", 0);
    }
}
