/*
 * Contract for building a MixMallViewHolder of item type D from an inflater, a parent and the
 * shared context.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface MixMallViewHolderFactory<D extends MixMallItem> {
    MixMallViewHolder<D> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, MixMallContext mixMallContext);
}
