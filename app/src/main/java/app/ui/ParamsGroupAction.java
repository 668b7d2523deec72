/*
 * Provides a one-argument function that fills a LaneParams with a rank, a group rank and a fixed
 * is_default of "1", then attaches an optional params group; it returns Unit so it can serve as a
 * Kotlin callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParamsGroupAction extends Lambda implements Function1 {
    public final int rank;
    public final int groupRank;
    public final HashMap<String, Object> paramsGroup;

    public ParamsGroupAction(HashMap paramsGroup, int rank, int groupRank) {
        super(1);
        this.rank = rank;
        this.groupRank = groupRank;
        this.paramsGroup = paramsGroup;
    }

    @Override
    public final Object invoke(Object p) {
        LaneParams params = (LaneParams) p;
        params.plusAssign("rank", this.rank);
        params.plusAssign("group_rank", this.groupRank);
        params.plusAssign("is_default", "1");
        HashMap<String, Object> map = this.paramsGroup;
        // A null group is skipped, so only the three scalar entries are added.
        if (map != null) {
            params.withParamsGroup(map);
        }
        return Unit.INSTANCE;
    }
}
