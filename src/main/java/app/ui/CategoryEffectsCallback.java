/*
 * Receives the result of fetching one category's effects for a template page, and either fills
 * that page or treats the result as a failure. onFail, and an onSuccess that yields no items, both
 * hide the owner's loading state and report a failed result. A non-empty onSuccess wraps each
 * Effect in a TextTemplateItemModel, caches the list by page position, rebuilds the page's adapter
 * and grid, and selects the first item. Each report carries the elapsed milliseconds since
 * startTime and the cache's cacheEnabled flag, and is skipped when the owner's edit model provider
 * yields null.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class CategoryEffectsCallback implements IFetchCategoryEffectListener {
   public final TemplatePageHolder owner;
   public final long startTime;

   public CategoryEffectsCallback(TemplatePageHolder templatePageHolder, long startTime) {
      this.owner = templatePageHolder;
      this.startTime = startTime;
   }

   @Override
   public final void onFail(ExceptionResult exceptionResult) {
      this.owner.hideLoading();
      VideoPublishEditModel videoPublishEditModel = this.owner.editModelProvider.invoke();
      if (videoPublishEditModel != null) {
         long start = this.startTime;
         TemplatePageHolder templatePageHolder = this.owner;
         TemplateDependencyReporter.reportResult(videoPublishEditModel, false, System.currentTimeMillis() - start, templatePageHolder.templateInfo.categoryId, "", templatePageHolder.cache.cacheEnabled);
      }
   }

   @Override
   public final void onSuccess(Object result) {
      // A null page, a null category model or a null effect list leaves items empty, which sends
      // control to the failure branch below.
      CategoryPageModel pageModel = (CategoryPageModel)result;
      ArrayList<TextTemplateItemModel> items = new ArrayList<>();
      if (pageModel != null) {
         CategoryEffectModel categoryEffects = pageModel.getCategoryEffects();
         if (categoryEffects != null) {
            List<Effect> effects = categoryEffects.getEffects();
            if (effects != null) {
               TemplatePageHolder holder = this.owner;

               for(Effect effect : effects) {
                  items.add(new TextTemplateItemModel(effect));
                  // Puts the same growing list under the page position on every pass, so after the
                  // loop the cache holds all items; with no effects nothing is cached.
                  holder.cache.itemCache.put(holder.position, items);
               }
            }
         }
      }

      VideoPublishEditModel editModel = this.owner.editModelProvider.invoke();
      if (editModel != null) {
         long start = this.startTime;
         TemplatePageHolder holder = this.owner;
         // This success report happens before the emptiness check, and passes the category name
         // where the failure reports pass the category id.
         TemplateDependencyReporter.reportResult(editModel, true, System.currentTimeMillis() - start, holder.templateInfo.categoryName, "", holder.cache.cacheEnabled);
      }

      if (!items.isEmpty()) {
         TemplatePageHolder holder = this.owner;
         holder.items.clear();
         holder.items.addAll(items);
         // A fresh adapter is built on each successful load and stored on the holder before its
         // page position and a copy of the items are set.
         EffectAdapter5 adapter = new EffectAdapter5(holder.cache, holder.panelCallback);
         holder.pageAdapter = adapter;
         adapter.pagePosition = holder.position;
         adapter.setData(new ArrayList(holder.items));
         View emptyView = holder.emptyView;
         if (emptyView != null) {
            // 8 is View.GONE, which hides the empty view and the status view now that there is
            // content.
            ViewUtils5.setVisibility(8, emptyView);
         }

         StatusView4 goNormalView = holder.goNormalView;
         if (goNormalView != null) {
            ViewUtils5.setStatusViewVisibility(goNormalView, 8);
         }

         // Grid of three columns; the layout manager, adapter, animator and decoration are each
         // applied only if the holder's RecyclerView is set.
         GridLayoutManager layoutManager = new GridLayoutManager(holder.context, 3);
         RecyclerView recyclerView = holder.recyclerView;
         if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
         }

         recyclerView = holder.recyclerView;
         if (recyclerView != null) {
            recyclerView.setAdapter(holder.pageAdapter);
         }

         recyclerView = holder.recyclerView;
         if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
         }

         recyclerView = holder.recyclerView;
         if (recyclerView != null) {
            int spacing = DimensionUtils2.toPx(DpConverter2.dp(8));
            DimensionUtils2.toPx(DpConverter2.dp(14));
            recyclerView.addItemDecoration(new ThreeColumnDecoration(spacing));
         }

         // Refreshes the page only after the adapter and layout are in place, then tells the panel
         // callback that the first item is the current one for this position.
         holder.refreshPage();
         TextTemplateItemModel firstItem = ListUtils17.firstOrNull(holder.items);
         if (firstItem != null) {
            holder.panelCallback.onItemChanged(holder.position, firstItem);
         }
      } else {
         // An empty item list is handled like onFail, so it is reported twice: once as a success
         // above and once as a failure here.
         this.owner.hideLoading();
         VideoPublishEditModel failedEditModel = this.owner.editModelProvider.invoke();
         if (failedEditModel != null) {
            long start = this.startTime;
            TemplatePageHolder holder = this.owner;
            TemplateDependencyReporter.reportResult(failedEditModel, false, System.currentTimeMillis() - start, holder.templateInfo.categoryId, "", holder.cache.cacheEnabled);
            return;
         }
      }
   }
}
