/*
 * Defers one friends-card show update: execute reports card type 57 with the stored version, show
 * info and result to CardFreqCalculator.updateAfterShow, then removes this task from
 * CardInsertTaskRegistry.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;

public final class CardInsertTask2 implements CardInsertTaskCallback {
    public final CardInsertResultInfo resultInfo;
    public final CardShowInfo showInfo;
    /**
     * Holds the version value that CardInsertHelper passes in.
     */
    public final int position;

    public CardInsertTask2(int i, CardShowInfo cardShowInfo, CardInsertResultInfo cardInsertResultInfo) {
        this.position = i;
        this.showInfo = cardShowInfo;
        this.resultInfo = cardInsertResultInfo;
    }

    @Override
    public final void execute() {
        CardFreqCalculator.updateAfterShow(57, this.position, this.showInfo, this.resultInfo);
        CardInsertTaskRegistry.tasks.remove(this);
    }
}
