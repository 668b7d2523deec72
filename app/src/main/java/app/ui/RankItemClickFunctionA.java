/*
 * Kotlin one-argument function reference: invoke casts its argument to RankInfo, passes it to the
 * bound receiver's onRankSelected and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RankItemClickFunctionA extends FunctionReferenceImpl implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RankListV2Response.RankInfo rankInfo = (RankListV2Response.RankInfo) obj;
        ((RankInfoCallback) this.receiver).onRankSelected(rankInfo);
        return Unit.INSTANCE;
    }

    public RankItemClickFunctionA(Object obj) {
        // The bound object must be a RankInfoCallback, or the cast in invoke throws a
        // ClassCastException.
        super(1, obj, RankInfoCallback.class, "onItemClick", "onItemClick(Lcom/bytedance/android/livesdk/rank/list/model/RankListV2Response$RankInfo;)V", 0);
    }
}
