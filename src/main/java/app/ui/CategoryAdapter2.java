/*
 * Header adapter for effect categories: each header holds an EffectCategoryResponse, and the
 * owning EffectCategoryAdapter both creates and binds the header rows. GIF banner animation
 * follows attach state: attaching a banner holder sets its controller animating and starts it, and
 * detaching clears the flag.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

public final class CategoryAdapter2 extends BaseCategoryAdapter {
  public final EffectCategoryAdapter owner;

  @Override
  public final void bindHeader(RecyclerView.ViewHolder viewHolder, Object obj) {
    // The cast relies on setEntries having been given EffectCategoryResponse values.
    EffectCategoryResponse effectCategoryResponse = (EffectCategoryResponse) obj;
    this.owner.bindCategoryTitle(viewHolder, effectCategoryResponse);
  }

  @Override
  public final RecyclerView.ViewHolder createHeaderHolder(ViewGroup viewGroup) {
    return this.owner.createTitleViewHolder(viewGroup);
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    super.onViewAttachedToWindow(viewHolder);
    if (viewHolder instanceof GifBannerViewHolder) {
      GifBannerViewHolder bannerViewHolder = (GifBannerViewHolder) viewHolder;
      bannerViewHolder.bannerController.animating = true;
      bannerViewHolder.bannerController.startAnimation();
    }
  }

  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    super.onViewDetachedFromWindow(viewHolder);
    if (viewHolder instanceof GifBannerViewHolder) {
      ((GifBannerViewHolder) viewHolder).bannerController.animating = false;
    }
  }

  public CategoryAdapter2(EffectCategoryAdapter effectCategoryAdapter, RecyclerAdapter recyclerAdapter) {
    super(recyclerAdapter);
    this.owner = effectCategoryAdapter;
  }
}
