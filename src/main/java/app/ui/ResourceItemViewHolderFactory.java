/*
 * Adapts a three-argument callback to the receiver scene's createItemViewHolder. It passes on the
 * parent ViewGroup and returns the new view holder; the int and the third argument are ignored.
 */
package app.ui;

import android.view.ViewGroup;

public final class ResourceItemViewHolderFactory extends FunctionReferenceBase implements ThreeArgCallback {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ViewGroup p12 = (ViewGroup) p1;
        ((Number) p2).intValue();
        return ((ResourcePagerScene) this.receiver).createItemViewHolder(p12);
    }

    public ResourceItemViewHolderFactory(Object r8) {
        super(3, r8, ResourcePagerScene.class, "createResourceItemViewHolder", "createResourceItemViewHolder(Landroid/view/ViewGroup;ILjava/lang/Integer;)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", 0);
    }
}
