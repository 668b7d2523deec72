/*
 * Kotlin two-argument function reference: invoke casts its arguments to RankListV2Response.Data
 * and String, hands them to the bound fragment's bindRankData and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.OfflineRankListFragment;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankInitFunctionC extends FunctionReferenceBase implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RankListV2Response.Data data = (RankListV2Response.Data) obj;
        String str = (String) obj2;
        ((OfflineRankListFragment) this.receiver).bindRankData(data, str);
        return Unit.INSTANCE;
    }

    public RankInitFunctionC(OfflineRankListFragment offlineRankListFragment) {
        // The typed parameter ensures that only an OfflineRankListFragment becomes the bound
        // object, which matches the receiver cast made in invoke.
        super(2, offlineRankListFragment, OfflineRankListFragment.class, "initRank", "initRank(Lcom/bytedance/android/livesdk/rank/list/model/RankListV2Response$Data;Ljava/lang/String;)V", 0);
    }
}
