/*
 * One-shot callback created by the big card rule: when detection fires it records a type-9 show
 * with CardFrequencyManager, then removes itself from DetectCallbackRegistry so that list cannot
 * fire it again.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;

public final class BigCardNotInterestedTask implements DetectCallback {
    public final int position;

    public final CardShowInfo showInfo;

    public final CardInsertResultInfo insertResultInfo;

    @Override
    public final void onDetect() {
        CardFrequencyManager.INSTANCE.updateAfterShow(9, this.position, this.showInfo, this.insertResultInfo);
        DetectCallbackRegistry.callbacks.remove(this);
    }

    public BigCardNotInterestedTask(int position, CardShowInfo showInfo, CardInsertResultInfo insertResultInfo) {
        this.position = position;
        this.showInfo = showInfo;
        this.insertResultInfo = insertResultInfo;
    }
}
