/*
 * Turns the asynchronous result of an asset-category page request into either a deduplicated page
 * of AssetItem entries or a CategoryErrorState, both delivered through the composite listener.
 * onSuccess validates the response in stages (response, data, asset list, converted items,
 * has_more, next_position) and reports the first missing piece as an error. A valid page updates
 * the per-category PageCursorInfo held in requestHelper.cursorMap, which records loaded pages, the
 * last page once known, and page-to-position entries. The fetch parameters then pick the delivery:
 * a refresh replaces the list, a load-more appends to the current list, and any other request
 * passes the page through. onFailed maps a transport failure to the same error shape.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetCategoryInfo;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetCategoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import mvtemplate.RequestHelper;

/**
 * Built per request; the page index, page size and category captured here decide which cursor
 * entry the response updates.
 */
public final class AssetCategoryCallback implements IFetchAssetCategoryInfo {
   public final CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> listener;
   public final RequestHelper requestHelper;
   public final TemplateTabFetchTemplateParam fetchParam;
   public final TemplateCategoryData categoryData;
   public final int pageIndex;
   public final int pageSize;

   public AssetCategoryCallback(CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> listener, RequestHelper requestHelper, TemplateTabFetchTemplateParam fetchParam, TemplateCategoryData categoryData, int pageIndex, int pageSize) {
      this.listener = listener;
      this.requestHelper = requestHelper;
      this.fetchParam = fetchParam;
      this.categoryData = categoryData;
      this.pageIndex = pageIndex;
      this.pageSize = pageSize;
   }

   /**
    * Each early exit reports exactly one onError and returns; only a page that passes every check
    * reaches the cursor update and onSuccess.
    */
   @Override
   public final void onSuccess(Object result) {
      // The raw result is cast before the null check, so a null result passes the cast and falls
      // through to the "response is null" error at the end of the method.
      AssetCategoryResponse response = (AssetCategoryResponse) result;
      if (response != null) {
         AssetCategoryModel data = response.getData();
         if (data != null) {
            List<Asset> assetList = data.getAsset_list();
            // A null or empty asset list reports "templateList is empty" from the else branch
            // below, which is separate from the "parsed" case where conversion dropped every item.
            if (assetList != null && !assetList.isEmpty()) {
               BaseTemplateFetcher converterOwner = this.requestHelper;
               int page = this.pageSize;
               // Pre-sizes the list to the asset count, or 10 if that size is unavailable, and
               // keeps one slot per asset (including failed conversions) until they are filtered.
               ArrayList<AssetItem> convertedList = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(assetList, 10));
               int index = 0;
               for (Asset asset : assetList) {
                  int nextIndex = index + 1;
                  // Stops the loop with an exception if the running index overflows int and turns
                  // negative, so no item gets a negative index.
                  if (index < 0) {
                     IndexHelper.throwIndexOverflow();
                     throw null;
                  }
                  // The converter is read from requestHelper on every pass; if it is null, every
                  // item becomes null and the page later fails as "parsed templateList is empty".
                  Converter converter = converterOwner.dataConverter;
                  AssetItem item;
                  if (converter != null && (item = (AssetItem) converter.convert(asset)) != null) {
                     // Each converted item is stamped with this callback's pageSize value in its
                     // page field and its zero-based position in the raw response, counting assets
                     // that failed to convert.
                     item.page = page;
                     item.index = index;
                  } else {
                     item = null;
                  }
                  convertedList.add(item);
                  index = nextIndex;
               }
               List<AssetItem> itemList = ListHelper.filterNotNull(convertedList);
               // Drop items whose asset id was already seen
               HashSet<Object> assetIds = new HashSet<>();
               ArrayList<AssetItem> templateList = new ArrayList<>();
               for (AssetItem item : itemList) {
                  // HashSet.add returns false for an id already present, so only the first item
                  // with a given asset id survives. For ids A, B, A this yields A, B.
                  if (assetIds.add(item.asset.getAsset_id())) {
                     templateList.add(item);
                  }
               }
               if (templateList.isEmpty()) {
                  CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> errorListener = this.listener;
                  ErrorType errorType = RequestHelper.getErrorType(this.fetchParam);
                  int errorCode = RequestHelper.getErrorCode(this.fetchParam);
                  TemplateCategoryData category = this.categoryData;
                  boolean preload = this.fetchParam.preload;
                  String logId = response.getLogId();
                  errorListener.onError(new CategoryErrorState(errorType, errorCode, "parsed templateList is empty", category, preload, logId));
                  return;
               } else {
                  Boolean hasMore = data.getHas_more();
                  Integer nextPosition = data.getNext_position();
                  // has_more is checked before next_position, so a response missing both reports
                  // only "has_more is null".
                  if (hasMore == null) {
                     CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> errorListener = this.listener;
                     ErrorType errorType = RequestHelper.getErrorType(this.fetchParam);
                     int errorCode = RequestHelper.getErrorCode(this.fetchParam);
                     TemplateCategoryData category = this.categoryData;
                     boolean preload = this.fetchParam.preload;
                     String logId = response.getLogId();
                     errorListener.onError(new CategoryErrorState(errorType, errorCode, "has_more is null", category, preload, logId));
                     return;
                  } else if (nextPosition == null) {
                     CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> errorListener = this.listener;
                     ErrorType errorType = RequestHelper.getErrorType(this.fetchParam);
                     int errorCode = RequestHelper.getErrorCode(this.fetchParam);
                     TemplateCategoryData category = this.categoryData;
                     boolean preload = this.fetchParam.preload;
                     String logId = response.getLogId();
                     errorListener.onError(new CategoryErrorState(errorType, errorCode, "next_position is null", category, preload, logId));
                  } else {
                     boolean more = hasMore;
                     int currentPage = this.pageIndex;
                     int currentPosition = this.pageSize;
                     int nextPositionValue = nextPosition;
                     boolean refresh = this.fetchParam.refresh;
                     // The cursor is looked up by the category object itself, so a category
                     // without an earlier successful page gets null and a fresh cursor below.
                     PageCursorInfo storedCursor = (PageCursorInfo) ((LinkedHashMap) this.requestHelper.cursorMap).get(this.categoryData);
                     // Positions of this page and, when more data exists, of the next page
                     Map pagePositions = MapHelper.mapOf(new Pair<>(currentPage, currentPosition));
                     HashMap newPositions = new LinkedHashMap<>(pagePositions);
                     // Example: pageIndex 0, pageSize 20, next_position 20 and has_more true give
                     // {0: 20, 1: 20}; with has_more false only {0: 20} is kept.
                     if (more) {
                        newPositions.put(currentPage + 1, nextPositionValue);
                     }
                     Map positions = ReadOnlyMaps.toMap(newPositions);
                     Pair<PageCursorInfo, Boolean> cursorResult;
                     // On a first page, the lastPage is set to this page if the server says there
                     // is no more, otherwise to -1 (not yet known), and the has-more flag is
                     // passed through unchanged.
                     if (storedCursor == null) {
                        PageCursorInfo newCursor;
                        if (!more) {
                           List firstPages = Collections.singletonList(currentPage);
                           newCursor = new PageCursorInfo(currentPage, firstPages, positions);
                        } else {
                           List firstPages = Collections.singletonList(currentPage);
                           newCursor = new PageCursorInfo(-1, firstPages, positions);
                        }
                        cursorResult = new Pair<>(newCursor, more);
                     } else {
                        // Merge with the cursor already stored for this category
                        ArrayList loadedPages = new ArrayList(EmptyItemList.INSTANCE);
                        // A refresh discards the pages already recorded, so the loaded list
                        // restarts with the current page alone.
                        if (!refresh) {
                           loadedPages.addAll(storedCursor.loadedPages);
                        }
                        loadedPages.add(Integer.valueOf(currentPage));
                        int lastPage = currentPage;
                        // When the server reports more data, the stored lastPage (possibly -1) is
                        // kept; when it reports none, this page becomes the last page.
                        if (more) {
                           lastPage = storedCursor.lastPage;
                        }
                        // More remains unless a last page is known and enough pages are loaded to
                        // cover pages 0..lastPage. Example: stored [0, 1], page 2 with has_more
                        // false gives lastPage 2 and 3 loaded pages, so false; after a refresh,
                        // loaded is [2], 1 < 3, so true.
                        boolean stillMore = !(lastPage != -1 && loadedPages.size() >= lastPage + 1);
                        HashMap mergedPositions = new LinkedHashMap<>();
                        // Stored positions go in first so this response's entries overwrite any
                        // existing entry for the same page number.
                        mergedPositions.putAll(storedCursor.positions);
                        mergedPositions.putAll(positions);
                        PageCursorInfo newCursor = new PageCursorInfo(lastPage, loadedPages, mergedPositions);
                        cursorResult = new Pair<>(newCursor, stillMore);
                     }
                     PageCursorInfo cursor = cursorResult.getFirst();
                     boolean hasMoreResult = cursorResult.getSecond();
                     // The cursor is saved before the refresh comparison, so it is updated even
                     // when the refresh is then reported as REFRESH_SAME.
                     this.requestHelper.putCursor(this.categoryData, cursor);
                     if (this.fetchParam.refresh) {
                        // If a refresh returns the same list as the one already shown, it is
                        // reported as an error with REFRESH_SAME and code 10003 instead of a
                        // success.
                        if (AssetListUtilsKt.isSame(templateList, this.fetchParam.curTemplateList)) {
                           CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> errorListener = this.listener;
                           ErrorType errorType = ErrorType.REFRESH_SAME;
                           TemplateCategoryData category = this.categoryData;
                           boolean preload = this.fetchParam.preload;
                           String logId = response.getLogId();
                           errorListener.onError(new CategoryErrorState(errorType, 10003, "", category, preload, logId));
                           return;
                        }

                        CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> successListener = this.listener;
                        String logId = response.getLogId();
                        boolean loadMore = this.fetchParam.loadMore;
                        successListener.onSuccess(new TemplateGroup(hasMoreResult, logId, false, false, loadMore, null, null, 220), templateList);
                     } else if (this.fetchParam.loadMore) {
                        // Load-more appends the new page after the list already shown and delivers
                        // the whole combined list, not just the new page.
                        ArrayList combinedList = new ArrayList(EmptyItemList.INSTANCE);
                        combinedList.addAll(this.fetchParam.curTemplateList);
                        combinedList.addAll(templateList);
                        CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> successListener = this.listener;
                        HashSet<Object> combinedIds = new HashSet<>();
                        ArrayList<AssetItem> distinctList = new ArrayList<>();
                        for (Object element : combinedList) {
                           AssetItem item = (AssetItem) element;
                           // Because the current list comes first, an item already shown keeps its
                           // place and a repeated id in the new page is dropped.
                           if (combinedIds.add(item.asset.getAsset_id())) {
                              distinctList.add(item);
                           }
                        }
                        String logId = response.getLogId();
                        boolean loadMore = this.fetchParam.loadMore;
                        successListener.onSuccess(new TemplateGroup(hasMoreResult, logId, false, false, loadMore, null, null, 220), distinctList);
                     } else {
                        // Neither refresh nor load-more: the deduplicated page is delivered as it
                        // stands.
                        CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> successListener = this.listener;
                        String logId = response.getLogId();
                        boolean loadMore = this.fetchParam.loadMore;
                        successListener.onSuccess(new TemplateGroup(hasMoreResult, logId, false, false, loadMore, null, null, 220), templateList);
                     }

                  }
               }
            } else {
               CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> errorListener = this.listener;
               ErrorType errorType = RequestHelper.getErrorType(this.fetchParam);
               int errorCode = RequestHelper.getErrorCode(this.fetchParam);
               TemplateCategoryData category = this.categoryData;
               boolean preload = this.fetchParam.preload;
               String logId = response.getLogId();
               errorListener.onError(new CategoryErrorState(errorType, errorCode, "templateList is empty", category, preload, logId));
               return;
            }
            return;
         }
      }

      // Reached when the response or its data is null; both cases use the message "response is
      // null", with a log id only if a response exists.
      CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> errorListener = this.listener;
      ErrorType errorType = RequestHelper.getErrorType(this.fetchParam);
      int errorCode = RequestHelper.getErrorCode(this.fetchParam);
      TemplateCategoryData category = this.categoryData;
      boolean preload = this.fetchParam.preload;
      String logId;
      if (response != null) {
         logId = response.getLogId();
      } else {
         logId = null;
      }

      errorListener.onError(new CategoryErrorState(errorType, errorCode, "response is null", category, preload, logId));
   }

   /**
    * The failure's own error code, message and log id are used when present; otherwise the code
    * comes from the fetch params and the message becomes an empty string.
    */
   @Override
   public final void onFailed(ExceptionResult result) {
      CompositeTemplateListener<AssetItem, CategoryErrorState, TemplateGroup> errorListener = this.listener;
      ErrorType errorType = RequestHelper.getErrorType(this.fetchParam);
      int errorCode;
      if (result != null) {
         errorCode = result.getErrorCode();
      } else {
         errorCode = RequestHelper.getErrorCode(this.fetchParam);
      }

      String msg;
      if (result != null) {
         msg = result.getMsg();
      } else {
         msg = null;
      }

      if (msg == null) {
         msg = "";
      }

      TemplateCategoryData category = this.categoryData;
      boolean preload = this.fetchParam.preload;
      String logId;
      if (result != null) {
         logId = result.getLogId();
      } else {
         logId = null;
      }

      errorListener.onError(new CategoryErrorState(errorType, errorCode, msg, category, preload, logId));
   }
}
