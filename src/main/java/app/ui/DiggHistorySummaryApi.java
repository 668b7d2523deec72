/*
 * Declares a suspendable summary call that takes thirteen data arguments and a continuation typed
 * to ApiResult3, on top of the Operator2 contract.
 */
package app.ui;

import X._03KS;

public interface DiggHistorySummaryApi extends Operator2 {
    Object getDiggHistorySummary(String str, String str2, String str3, boolean z, boolean z2, int i, int i2, String str4, boolean z3, MutualFeedScene mutualFeedScene, int i3, int i4, boolean z4, _03KS<? super ApiResult3> continuation);
}
