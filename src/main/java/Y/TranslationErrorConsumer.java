/*
 * Indexes 0 to 2 log a failed translation fetch for translationKey under an i18n tag, each under
 * its own trace label. Index 3 checks a paid collection detail response after a purchase and
 * throws when the purchase is not yet visible. For index 3, translationKey acts only as a null or
 * non-null switch that picks which purchase flag counts, and other indexes do nothing.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Logger26;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse;

public class TranslationErrorConsumer implements Consumer2 {

    public String translationKey;
    public final int index;

    public static final void logTranslationErrorFirst(TranslationErrorConsumer consumer, Object value) {
        String str = consumer.translationKey;
        TraceLogger.begin("I18nCenterV2@f9b7.asyncGetTranslation$2L");
        // The value is appended in its string form, so the error's toString text follows err = in
        // the log line.
        Logger26.log("i18n_translation", StringBuilderUtils.finish((StringBuilderUtils.obtain().append("error when fetch translation for key ").append(str).append(", err = ").append(value))));
        TraceLogger.end("I18nCenterV2@f9b7.asyncGetTranslation$2L");
    }

    public static final void logTranslationErrorSecond(TranslationErrorConsumer consumer, Object value) {
        String str = consumer.translationKey;
        TraceLogger.begin("I18nCenterV2@f9b7.asyncGetTranslation$4L");
        Logger26.log("i18n_translation", StringBuilderUtils.finish((StringBuilderUtils.obtain().append("error when fetch translation for key ").append(str).append(", err = ").append(value))));
        TraceLogger.end("I18nCenterV2@f9b7.asyncGetTranslation$4L");
    }

    public static final void logTranslationErrorThird(TranslationErrorConsumer consumer, Object value) {
        String str = consumer.translationKey;
        TraceLogger.begin("I18nCenterV2@f9b7.asyncGetTranslation$7L");
        Logger26.log("i18n_translation", StringBuilderUtils.finish((StringBuilderUtils.obtain().append("error when fetch translation for key ").append(str).append(", err = ").append(value))));
        TraceLogger.end("I18nCenterV2@f9b7.asyncGetTranslation$7L");
    }

    public static final void checkPurchaseConfirmed(TranslationErrorConsumer consumer, Object value) {
        try {
            TraceLogger.begin("SeriesServiceImpl@1551.pollCollectionDetailAfterPurchase$1");
            PaidCollectionDetailResponse paidCollectionDetailResponse = (PaidCollectionDetailResponse) value;
            // With a null key the check passes when the detail is missing, the whole collection is
            // purchased, or a partial purchase exists; a true hasPurchasedCollection, for example,
            // returns at once. With a non-null key, only a missing detail or a confirmed episode
            // purchase passes.
            if (consumer.translationKey != null || paidCollectionDetailResponse.collectionDetail == null || paidCollectionDetailResponse.collectionDetail.getHasPurchasedCollection() || paidCollectionDetailResponse.collectionDetail == null || paidCollectionDetailResponse.collectionDetail.getHasUserPartialPurchased()) {
                if (consumer.translationKey == null) {
                    TraceLogger.end("SeriesServiceImpl@1551.pollCollectionDetailAfterPurchase$1");
                    return;
                }
                if (paidCollectionDetailResponse.collectionDetail == null || paidCollectionDetailResponse.collectionDetail.getHasConfirmedEpisodePurchase()) {
                    TraceLogger.end("SeriesServiceImpl@1551.pollCollectionDetailAfterPurchase$1");
                    return;
                }
            }
            // Purchase not reflected yet: fail so the poll retries
            throw new Exception();
        } catch (Throwable thrown) {
            // rethrowUnchecked lets the checked Exception leave accept, which declares none, with
            // its original type kept.
            throw rethrowUnchecked(thrown);
        }
    }


    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                logTranslationErrorFirst(this, value);
                break;
            case 1:
                logTranslationErrorSecond(this, value);
                break;
            case 2:
                logTranslationErrorThird(this, value);
                break;
            case 3:
                checkPurchaseConfirmed(this, value);
                break;
        }
    }

    /**
     * The index and translationKey are stored as given on every path through this constructor.
     */
    public TranslationErrorConsumer(String translationKey, int index) {
        this.index = index;
        if(2-index != 0){
            this.translationKey = translationKey;
        }else {
            this.translationKey = translationKey;

        }
    }

    /**
     * Sets a fixed resource key, so a consumer built this way with index 3 takes the non-null-key
     * path in checkPurchaseConfirmed.
     */
    public TranslationErrorConsumer(int index) {
        this.index = index;
        this.translationKey = "pm_mt_match_gift_option_gift_panel_banner";
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // this method never returns normally.
        throw (T) thrown;
    }
}
