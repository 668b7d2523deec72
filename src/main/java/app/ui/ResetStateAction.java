/*
 * One-argument function that maps a FeedCellHolder to a copy made by copyWith. It passes fixed
 * values plus the holder's own isAutoScrollResumable, and the final mask argument goes to copyWith
 * as is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStateAction extends LambdaBase implements Function1 {
    public ResetStateAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        FeedCellHolder feedCellHolder = (FeedCellHolder) obj;
        return FeedCellHolder.copyWith(feedCellHolder, 0, 0, false, false, false, true, null, false, null, null, null, feedCellHolder.isAutoScrollResumable, 0, null, null, null, false, false, false, false, 4192223);
    }
}
