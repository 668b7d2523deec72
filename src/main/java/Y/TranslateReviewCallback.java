/*
 * Applies a finished review translation to one of four review view models picked by $t: detail
 * reviews, folded reviews sheet, reviews list or comment review list. A TranslationResponse is
 * used only when it is non-null, its statusCode is 0 and its translatedContent is non-empty;
 * otherwise only the trace markers run. An accepted text is cached under the level3 key in that
 * model's translationCache. Then the item at index level1 is replaced with a copy of the level4
 * review that carries the token flag and the text. level2 must hold the model type that matches
 * $t, because each body casts it.
 */
package Y;

import X.Consumer2;
import X.DiffItem2;
import X.ListState11;
import X.StringParser;
import X.TraceLogger;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetViewModel;
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel;
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM;

public class TranslateReviewCallback implements Consumer2 {
    // Selects which callback body accept() runs
    public final int $t;
    public int level1;
    public Object level2;
    public String level3;
    public Object level4;
    public boolean token;

    /**
     * obj becomes the view model in level2, str the cache key in level3, i the list index in
     * level1, obj2 the review in level4, and z the flag written into the copy.
     */
    public TranslateReviewCallback(Object obj, String str, int i, Object obj2, boolean z, int i2) {
        this.$t = i2;
        this.level2 = obj;
        this.level3 = str;
        this.level1 = i;
        this.level4 = obj2;
        this.token = z;
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        // A $t outside 0 to 3 makes accept() ignore its argument.
        switch (this.$t) {
            case 0:
                onDetailTranslated(this, obj);
                break;
            case 1:
                onFoldedTranslated(this, obj);
                break;
            case 2:
                onListTranslated(this, obj);
                break;
            case 3:
                onCommentTranslated(this, obj);
                break;
        }
    }

    public static final void onDetailTranslated(TranslateReviewCallback translateReviewCallback, Object obj) {
        Integer num;
        TraceLogger.begin("PoiDetailReviewsViewModel@8a8c.translate$1");
        // The cast lets a null argument through, and the gate below then rejects it; an object of
        // another type throws ClassCastException here.
        PoiReviewsApi.TranslationResponse translationResponse = (PoiReviewsApi.TranslationResponse) obj;
        // The checks run left to right, so a missing response or a null statusCode stops the path
        // before unboxing, and any non-zero status such as 1 is ignored the same way.
        if (translationResponse != null && (num = translationResponse.statusCode) != null && num.intValue() == 0) {
            String str = translationResponse.translatedContent;
            if (StringParser.isNotEmpty(str)) {
                ((PoiDetailReviewsViewModel) translateReviewCallback.level2).translationCache.put(translateReviewCallback.level3, str);
                final PoiDetailReviewsViewModel poiDetailReviewsViewModel = (PoiDetailReviewsViewModel) translateReviewCallback.level2;
                int i = translateReviewCallback.level1;
                final PoiReviewsApi.PoiReviewModel poiReviewModel = (PoiReviewsApi.PoiReviewModel) translateReviewCallback.level4;
                // copy() rebuilds the review from the original's fields, except for the two slots
                // after reviewTags, which take the token flag and the translated text.
                poiDetailReviewsViewModel.updateReviewAt(i, poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewModel.statistics, poiReviewModel.userStatus, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.reviewTags, translateReviewCallback.token, str, poiReviewModel.mediaInfo, poiReviewModel.replyInfo, poiReviewModel.rankInfo, poiReviewModel.logExtra, poiReviewModel.highlightInfo, poiReviewModel.trackParams, poiReviewModel.extraInfo));
            }
        }
        TraceLogger.end("PoiDetailReviewsViewModel@8a8c.translate$1");
    }

    public static final void onFoldedTranslated(TranslateReviewCallback translateReviewCallback, Object obj) {
        Integer num;
        TraceLogger.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.translate$1");
        PoiReviewsApi.TranslationResponse translationResponse = (PoiReviewsApi.TranslationResponse) obj;
        // Same gate as the detail path: statusCode must be exactly 0 and the text non-empty.
        if (translationResponse != null && (num = translationResponse.statusCode) != null && num.intValue() == 0) {
            String str = translationResponse.translatedContent;
            if (StringParser.isNotEmpty(str)) {
                ((PoiReviewsFoldedReviewsSheetViewModel) translateReviewCallback.level2).translationCache.put(translateReviewCallback.level3, str);
                // The folded sheet keeps its list in reviewListState, which may be null; then the
                // translation is cached but no item is replaced.
                final ListState11<DiffItem2> listState11 = ((PoiReviewsFoldedReviewsSheetViewModel) translateReviewCallback.level2).reviewListState;
                if (listState11 != null) {
                    int i = translateReviewCallback.level1;
                    final PoiReviewsApi.PoiReviewModel poiReviewModel = (PoiReviewsApi.PoiReviewModel) translateReviewCallback.level4;
                    // The item is replaced on the list state itself rather than through a view
                    // model method.
                    listState11.setItemAt(i, poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewModel.statistics, poiReviewModel.userStatus, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.reviewTags, translateReviewCallback.token, str, poiReviewModel.mediaInfo, poiReviewModel.replyInfo, poiReviewModel.rankInfo, poiReviewModel.logExtra, poiReviewModel.highlightInfo, poiReviewModel.trackParams, poiReviewModel.extraInfo));
                }
            }
        }
        TraceLogger.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.translate$1");
    }

    public static final void onListTranslated(TranslateReviewCallback translateReviewCallback, Object obj) {
        Integer num;
        TraceLogger.begin("PoiReviewsListViewModel@e0d9.translate$1");
        PoiReviewsApi.TranslationResponse translationResponse = (PoiReviewsApi.TranslationResponse) obj;
        if (translationResponse != null && (num = translationResponse.statusCode) != null && num.intValue() == 0) {
            String str = translationResponse.translatedContent;
            if (StringParser.isNotEmpty(str)) {
                ((PoiReviewsListViewModel) translateReviewCallback.level2).translationCache.put(translateReviewCallback.level3, str);
                // The list and comment paths both update through listSetItemAt on
                // AssemListViewModel, so both models are of that base type.
                final AssemListViewModel poiReviewsListViewModel = (PoiReviewsListViewModel) translateReviewCallback.level2;
                int i = translateReviewCallback.level1;
                final PoiReviewsApi.PoiReviewModel poiReviewModel = (PoiReviewsApi.PoiReviewModel) translateReviewCallback.level4;
                // level1 must be a valid index into the model's list; this body does no range
                // check of its own.
                poiReviewsListViewModel.listSetItemAt(i, poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewModel.statistics, poiReviewModel.userStatus, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.reviewTags, translateReviewCallback.token, str, poiReviewModel.mediaInfo, poiReviewModel.replyInfo, poiReviewModel.rankInfo, poiReviewModel.logExtra, poiReviewModel.highlightInfo, poiReviewModel.trackParams, poiReviewModel.extraInfo));
            }
        }
        // The end marker is reached on every path that returns normally, whether the translation
        // was applied or not.
        TraceLogger.end("PoiReviewsListViewModel@e0d9.translate$1");
    }

    public static final void onCommentTranslated(TranslateReviewCallback translateReviewCallback, Object obj) {
        Integer num;
        TraceLogger.begin("PoiCommentReviewListVM@4feb.translate$1");
        PoiReviewsApi.TranslationResponse translationResponse = (PoiReviewsApi.TranslationResponse) obj;
        // Same acceptance rule as the other three paths: a non-null response, statusCode 0 and
        // non-empty translated text.
        if (translationResponse != null && (num = translationResponse.statusCode) != null && num.intValue() == 0) {
            String str = translationResponse.translatedContent;
            if (StringParser.isNotEmpty(str)) {
                ((PoiCommentReviewListVM) translateReviewCallback.level2).translationCache.put(translateReviewCallback.level3, str);
                final AssemListViewModel poiCommentReviewListVM = (PoiCommentReviewListVM) translateReviewCallback.level2;
                int i = translateReviewCallback.level1;
                final PoiReviewsApi.PoiReviewModel poiReviewModel = (PoiReviewsApi.PoiReviewModel) translateReviewCallback.level4;
                poiCommentReviewListVM.listSetItemAt(i, poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewModel.statistics, poiReviewModel.userStatus, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.reviewTags, translateReviewCallback.token, str, poiReviewModel.mediaInfo, poiReviewModel.replyInfo, poiReviewModel.rankInfo, poiReviewModel.logExtra, poiReviewModel.highlightInfo, poiReviewModel.trackParams, poiReviewModel.extraInfo));
            }
        }
        TraceLogger.end("PoiCommentReviewListVM@4feb.translate$1");
    }
}
