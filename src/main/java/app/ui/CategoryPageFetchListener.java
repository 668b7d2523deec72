/*
 * Receives the result of one category page request and resumes a waiting coroutine with an
 * AssetsLibCategory, or with null on failure or missing data. Before resuming, both callbacks
 * write where the data came from, disk cache or network, to the optional panel monitor and to the
 * shared paginated timing monitor. Only network failures also record error codes and report the
 * sublist load. A successful network load adds the sublist state to the shared listener list, and
 * cache loads leave that list untouched. Each callback path resumes the continuation exactly once.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CategoryPageFetchListener implements IFetchCategoryEffectListener {
   /**
    * True when the page is served from disk cache. It picks the source label and turns off failure
    * reporting and listener registration.
    */
   public final boolean fromCache;
   /**
    * Resumed by either callback. A null value stands for a failure or a page with no category
    * data.
    */
   public final CancellableContinuation<AssetsLibData.AssetsLibCategory> continuation;
   /**
    * Shared list that gains sublistState after each successful network load.
    */
   public final CopyOnWriteArrayList<PrefabSublistState> listeners;
   /**
    * May be null, and every use of it is guarded.
    */
   public final PrefabPanelMonitor params;
   /**
    * Not read here except to be added to listeners after a network success.
    */
   public final PrefabSublistState sublistState;

   public CategoryPageFetchListener(CopyOnWriteArrayList<PrefabSublistState> listeners, PrefabSublistState sublistState, boolean fromCache, CancellableContinuationImpl<AssetsLibData.AssetsLibCategory> continuation, PrefabPanelMonitor params) {
      this.listeners = listeners;
      this.sublistState = sublistState;
      this.fromCache = fromCache;
      this.continuation = continuation;
      this.params = params;
   }

   @Override
   public final void onFail(ExceptionResult result) {
      // The log line accepts a null result and prints null for the code, message and log id.
      AppLog.warn("PrefabPaginatedResProvider", StringBuilderCache.build(StringBuilderCache.obtain().append("PrefabSubListMonitor failed errorCode:").append(result != null ? Integer.valueOf(result.getErrorCode()) : null).append(" msg:").append(result != null ? result.getMsg() : null).append(" logId:").append(result != null ? result.getLogId() : null)));
      // A failed cache read records nothing. Only network failures write monitor data.
      if (!this.fromCache) {
         PrefabPanelMonitor monitor = this.params;
         if (monitor != null) {
            monitor.sublistState.resourceFrom = "net";
         }

         if (monitor != null) {
            // The failure result code -2001 is written both here and to the shared timing data
            // below.
            monitor.sublistState.loadResultCode = -2001;
         }

         // When result is null, the sub error code falls back to -999 on both monitors.
         int fallbackCode = -999;
         if (monitor != null) {
            int errorCode = result != null ? result.getErrorCode() : -999;
            monitor.sublistState.subErrorCode = errorCode;
         }

         PrefabPanelMonitor reportingMonitor = this.params;
         if (reportingMonitor != null) {
            // Runs after resourceFrom, loadResultCode and subErrorCode have been written on the
            // same monitor.
            reportingMonitor.reportSublistLoad();
         }

         // The shared timing monitor is updated even when params is null.
         PrefabPaginatedMonitor paginatedMonitor = PerfServiceLocator.getTimingHolder();
         PrefabMonitorData monitorData = paginatedMonitor.monitorData;
         monitorData.sublistResourceFrom = "net";
         monitorData.sublistLoadResultCode = -2001;
         int errorCode = result != null ? result.getErrorCode() : fallbackCode;
         paginatedMonitor.monitorData.sublistSubErrorCode = errorCode;
      }

      Continuation cont = this.continuation;
      // Resumes with null rather than an exception, so the awaiting caller sees the failure only
      // as a missing category.
      Result.constructor_impl(null);
      cont.resumeWith(null);
   }

   @Override
   public final void onSuccess(Object value) {
      CategoryPageModel model = (CategoryPageModel) value;
      // The cache hit flag is logged first, even when the model turns out to be null.
      PerfServiceLocator.getLoggerHolder().markCacheHit(this.fromCache);
      PrefabPaginatedMonitor paginatedMonitor = PerfServiceLocator.getTimingHolder();
      // The source label is cache_disk for cached pages and net otherwise, written to both
      // monitors.
      if (this.fromCache) {
         PrefabPanelMonitor monitor = this.params;
         if (monitor != null) {
            monitor.sublistState.resourceFrom = "cache_disk";
         }

         paginatedMonitor.monitorData.sublistResourceFrom = "cache_disk";
      } else {
         PrefabPanelMonitor monitor = this.params;
         if (monitor != null) {
            monitor.sublistState.resourceFrom = "net";
         }

         paginatedMonitor.monitorData.sublistResourceFrom = "net";
      }

      Continuation cont = this.continuation;
      // A null model, or a model without category effects, resumes with null just as a failure
      // does.
      if (model == null) {
         Result.constructor_impl(null);
         cont.resumeWith(null);
         return;
      }

      CategoryEffectModel categoryEffects = model.getCategoryEffects();
      if (categoryEffects == null) {
         Result.constructor_impl(null);
         cont.resumeWith(null);
         return;
      }

      List<Effect> effects = categoryEffects.getCategory_effects();
      // A null effects list still produces a category, with no items.
      ArrayList items = new ArrayList<>();
      if (effects != null) {
         for (Effect effect : effects) {
            String effectId = effect.getEffect_id();
            String categoryKey = categoryEffects.getCategoryKey();
            // Uses the first icon URL, or an empty string when the list has none.
            String iconUrl = CollectionsKt.firstOrNull(effect.getIcon_url().getUrlList());
            String realExtra = "";
            if (iconUrl == null) {
               iconUrl = "";
            }

            String name = effect.getName();
            // Both extra and realExtra end up as the effect's extra, with null replaced by an
            // empty string.
            String extra = effect.getExtra();
            if (extra == null) {
               extra = "";
            }

            String currentExtra = effect.getExtra();
            if (currentExtra != null) {
               realExtra = currentExtra;
            }

            String unzipPath = effect.getUnzipPath();
            // Availability comes from the effect platform, not from the download check that the
            // channel converters use.
            boolean available = EffectManagerProvider.getEffectManager().getEffectPlatformHolder().getEffectPlatform().isEffectAvailable(effect);
            // The capabilities value and the unique flag are both read from the same extra JSON.
            String capabilities = CommonUtilsKt.extraString(effect.getExtra(), "capabilities");
            String resourceId = effect.getResourceId();
            Boolean unique = CommonUtilsKt.parseUniqueFlag(effect.getExtra());
            items.add(new AssetsLibData.AssetsItemData(effectId, categoryKey, iconUrl, name, extra, realExtra, unzipPath, available, capabilities, unique, resourceId, 0, 0, null, null, null, null, null, null, false, effect, 1046528));
         }
      }

      // The name and the first fields are empty, and the key and the category identifier both use
      // the category key. Version, hasMore, cursor and sorting position are copied from the
      // response.
      AssetsLibData.AssetsLibCategory category = new AssetsLibData.AssetsLibCategory("", "", categoryEffects.getCategoryKey(), items, categoryEffects.getCategoryKey(), "", categoryEffects.getVersion(), categoryEffects.getHasMore(), categoryEffects.getCursor(), categoryEffects.getSortingPosition(), null, false, 3072);
      // Only network pages add the sublist state to the shared list.
      if (!this.fromCache) {
         this.listeners.add(this.sublistState);
      }

      Result.constructor_impl(category);
      cont.resumeWith(category);
   }
}
