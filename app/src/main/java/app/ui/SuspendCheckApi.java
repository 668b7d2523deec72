/*
 * Declares two Kotlin suspend checks, one on a string and one on promotion sheet data, each
 * resolving to a Boolean.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface SuspendCheckApi {
    Object checkString(String str, Continuation<? super Boolean> continuation);

    Object checkPromotion(GreenScreenPromotionShowWebSheetData greenScreenPromotionShowWebSheetData, Continuation<? super Boolean> continuation);
}
