/*
 * Translates direct-message items through a remote multi-item endpoint, either in batches or one
 * item at a time, using a static cache store shared with the base manager. batchTranslate skips
 * items already cached for the system language and splits the rest into chunks of at most 20. Each
 * chunk goes out as a JSON array with the supported-languages list, and the replies are merged
 * into one observable chain. That chain is stored in observableCache under each pending item's
 * cache key. removeTranslations undoes those registrations and closes any pending subject with
 * false.
 */
package app.ui;

import Y.TranslationFunction;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.translation.repo.BizCompTranslationContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class BizCompTranslationRepo extends TranslationManager {
    public static final TranslationMarker lock = new TranslationMarker();
    public static BizCompTranslationRepo instance;
    /**
     * Static and read by getCache, batchTranslate and removeTranslations, so it must be assigned
     * before any of them runs or they throw NullPointerException.
     */
    public static TranslationCacheStore cacheStore;
    public final ExternalElementKey group;
    public final String repoName = "BizCompTranslationRepo";

    public BizCompTranslationRepo(ExternalElementKey group) {
        this.group = group;
    }

    @Override
    public final String getLogTag() {
        return this.repoName;
    }


    @Override
    public final TranslationItemType getItemType(Object item) {
        // The argument is ignored, so every item is reported as a direct message.
        return TranslationItemType.DIRECT_MESSAGE;
    }


    @Override
    public final CacheRepo getCache() {
        return cacheStore;
    }

    @Override
    public final Observable4 batchTranslate(String targetLang, List items, boolean isRetry) {
        // Cache lookups, the request language and the stored cache keys in this method all use the
        // system language; the targetLang parameter is not read.
        String systemLanguage = AwemeHelper.INSTANCE.getSystemLanguage();
        final ArrayList<Observable4> itemBatchObservables = new ArrayList<Observable4>();
        final ArrayList<Object> allItemsInModel = new ArrayList<Object>();
        for (Object element : items) {
            // Only items with no cached translation are requested; if every item is cached the
            // loop below never runs and an empty list is merged.
            if (cacheStore.getCachedTranslation(element, systemLanguage) == null) {
                allItemsInModel.add(element);
            }
        }

        int batchSize;
        // Each pass takes a head of up to 20 items, then advances the view past it; for example 45
        // pending items give batches of 20, 20 and 5. The views are subList windows over
        // allItemsInModel, so that list must not change size while this loop runs.
        for (List batchedItems = allItemsInModel; !batchedItems.isEmpty(); batchedItems = batchedItems.subList(batchSize, batchedItems.size())) {
            batchSize = Math.min(batchedItems.size(), 20);
            final List batch = batchedItems.subList(0, batchSize);

            List contents = new ArrayList(CollectionSizeRegionCompliantly.sizeOrDefault(batch, 10));
            // Every item must be a TranslationEntry2, otherwise this cast throws
            // ClassCastException.
            for (TranslationEntry2 singleBatchItem : (List<TranslationEntry2>) batch) {
                String text = singleBatchItem.translatedText;
                // A null translatedText is sent as an empty string.
                BizCompTranslationContent convBatchItem = new BizCompTranslationContent(singleBatchItem.contentId, text == null ? "" : text);
                contents.add(convBatchItem);
            }

            String convSingleBatchItems = GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), contents);
            String supportedLangsJsonArray = GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), ArrayUtils.toList(AwemeHelper.INSTANCE.getSupportedLanguages()));

            Observable4 singleBatchObservable;
            try {
                // lets the ExecutionException handler compile
                if (false) {
                    throw (ExecutionException) null;
                }
                // A missing API service or a null reply both fall back to EmptyResult10.INSTANCE,
                // so the chain can still be built for this batch.
                TranslationApi3 apiService = TranslationApiHolder.getTranslationApi();
                if (apiService != null) {
                    singleBatchObservable = apiService.translateMultiDm(convSingleBatchItems, systemLanguage, supportedLangsJsonArray);
                    if (singleBatchObservable == null) {
                        singleBatchObservable = EmptyResult10.INSTANCE;
                    }
                } else {
                    singleBatchObservable = EmptyResult10.INSTANCE;
                }
            } catch (ExecutionException exc) {
                ExceptionUtils.getCompatibleException(exc);
                singleBatchObservable = EmptyResult10.INSTANCE;
            }
            // Each batch request is subscribed on the IO scheduler, and its reply is flat-mapped
            // together with the batch list it came from.
            itemBatchObservables.add(singleBatchObservable.subscribeOn(IoScheduler2.getScheduler()).flatMap(new TranslationFunction(batch, 1)));
        }

        // One chain covers all batches; the doOnNext, doOnError and doFinally handlers each
        // receive the full pending list and the system language.
        Observable4 batchSubscription = Observable4.merge(itemBatchObservables)
                .map(new TranslationFunction(this, 2))
                .cache()
                .retry()
                .flatMap(new BatchTranslationMapper(this, systemLanguage, isRetry))
                .doOnNext(new MultiTranslateRunnable(allItemsInModel, this, systemLanguage))
                .doOnError(new MultiTranslateConsumer(allItemsInModel, this, systemLanguage))
                .doFinally(new MultiTranslateFinally(allItemsInModel, this, systemLanguage))
                .doOnSubscribe().share();

        // The same chain instance is registered for every pending item before it is returned.
        for (Object translationEntry : allItemsInModel) {
            observableCache.put(cacheStore.getCacheKey(translationEntry, systemLanguage), batchSubscription);
        }

        return batchSubscription;
    }

    @Override
    public final Observable4 translateRemote(Object o, TranslationListener callback, String targetLang, TranslationPrefetchListener handlerCallback, String prefetchItemKey) {
        // The item must be a TranslationEntry2, otherwise this cast throws ClassCastException.
        TranslationEntry2 item = (TranslationEntry2) o;
        // Unlike the batch path, a null translatedText is passed through unchanged here.
        List result = Collections.singletonList(new BizCompTranslationContent(item.contentId, item.translatedText));
        String translationContentsJsonArray = GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), result);
        AwemeHelper helper = AwemeHelper.INSTANCE;
        // The supported-languages list is sent only when the item is not yet translated; otherwise
        // null is passed.
        String supportedLanguagesJsonArray = !helper.isItemTranslated(item)
                ? GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), ArrayUtils.toList(helper.getSupportedLanguages()))
                : null;

        Observable4 apiResult;
        try {
            // lets the ExecutionException handler compile
            if (false) {
                throw (ExecutionException) null;
            }
            TranslationApi3 apiManager = TranslationApiHolder.getTranslationApi();
            if (apiManager != null) {
                // This single-item path sends targetLang, whereas batchTranslate sends the system
                // language.
                apiResult = apiManager.translateMultiDm(translationContentsJsonArray, targetLang, supportedLanguagesJsonArray);
                if (apiResult == null) {
                    apiResult = EmptyResult10.INSTANCE;
                }
            } else {
                apiResult = EmptyResult10.INSTANCE;
            }
        } catch (ExecutionException exc) {
            ExceptionUtils.getCompatibleException(exc);
            apiResult = EmptyResult10.INSTANCE;
        }

        // The reply is both observed and subscribed on the IO scheduler before the flat-mapper
        // sees it.
        apiResult = apiResult.observeOn(IoScheduler2.getScheduler())
                .flatMap(new SingleTranslationFlatMapper(this, item, callback, handlerCallback, targetLang));
        apiResult = apiResult.subscribeOn(IoScheduler2.getScheduler());
        return apiResult;
    }

    /**
     * For each item this clears both the shared chain and any pending subject under the item's
     * key. A subject that is found emits false and then completes, so its subscribers get an
     * answer instead of waiting.
     */
    public static final void removeTranslations(List<TranslationEntry2> itemsToRemove, BizCompTranslationRepo repo, final String targetLang) {
        for (Object entry : itemsToRemove) {
            String cacheKey = cacheStore.getCacheKey(entry, targetLang);
            repo.observableCache.remove(cacheKey);
            ResultSubject<Boolean> subject = (ResultSubject<Boolean>) repo.inFlightSubjects.remove(cacheKey);
            if (subject != null) {
                subject.onNext(false);
                subject.onComplete();
            }
        }

    }
}
