/*
 * Converts a feed response into a KFeedItemList through ConvertHelper, turning a helper failure or
 * a null result into a ConversionException. That checked exception is rethrown unchanged without
 * being declared, so callers see it as thrown by apply.
 */
package app.ui;

import com.ss.android.ugc.aweme.kids.recommendfeed.model.KFeedItemList;
import com.ss.android.ugc.tiktok.ConvertHelper;

public final class KidsFeedConverter<T, R> implements ResultMapper4 {
    public static final KidsFeedConverter INSTANCE = new KidsFeedConverter<FeedResponse, KFeedItemList>();

    @Override
    public final Object apply(Object obj) {
        try {
            FeedResponse feedResponse = (FeedResponse) obj;
            try {
                KFeedItemList kFeedItemList = ConvertHelper.tiktok$kids$proto$tiktok_v1_kids_feed_response$$com$ss$android$ugc$aweme$kids$recommendfeed$model$KFeedItemList(feedResponse, null);
                if (kFeedItemList != null) {
                    return kFeedItemList;
                }
            } catch (Throwable th) {
                // The helper's throwable becomes the cause with no message, keeping the original
                // failure in the chain.
                throw new ConversionException(null, th);
            }
            // Reached only when the helper returned null.
            throw new ConversionException("Pb2Model: model is null", null);
        } catch (Throwable th2) {
            // Also catches a ClassCastException from the cast above along with both
            // ConversionExceptions and rethrows each as is, without a second wrap.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
