/*
 * Finds the previous_page query parameter of the card schema attached to the current Aweme in
 * VsaCardCache. It returns an empty string when there is no current Aweme, no matching card, no
 * schema, the schema fails the a0.LJJJ check, or parsing throws. A thrown error is reported first,
 * and cancellation is rethrown.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.CancellationException;

import kotlin.text.a0;

public final class PreviousPageResolver {

    public static final int NO_DEPTH = 0;

    public static String resolvePreviousPage() {
        String previousPage = "";

        Aweme aweme = VsaCardCache.currentAweme;
        if (null != aweme) {
            VsaCard card = VsaCardCache.findCard(aweme, null);
            if (null != card) {
                VSACardsResponse.VSACardData cardData = card.cardData;
                String cardSchema = cardData != null ? cardData.cardSchema : null;

                if (cardSchema != null && !a0.LJJJ(cardSchema)) {
                    try {
                        // Returns the parameter value directly and skips the empty default below.
                        return UriUtils.getQueryParam(UriProtector.parse(cardSchema), "previous_page");
                    } catch (CancellationException exc) {
                        throw exc;
                    } catch (Throwable exc) {
                        ExceptionReporter.report(exc);
                        ResultHolder.constructor_impl(new ResultFailure(exc));
                        return previousPage;
                    }
                }
            }
        }
        return previousPage;
    }
}
