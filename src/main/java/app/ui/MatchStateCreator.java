package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin one-argument function object that ignores its input and builds an AwardCardState from a
 * room id, match id, match type and item list captured at construction.
 */
public final class MatchStateCreator extends LambdaBase implements Function1 {
    public final List<ItemInfo4FE> items;
    public final long matchId;
    public final int matchType;
    public final long roomId;

    public MatchStateCreator(long j, int i, long j2, List list) {
        super(1);
        this.roomId = j;
        this.matchType = i;
        this.matchId = j2;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument order here is room, match id, type, items, unlike the constructor's room,
        // type, match id, list. The stored list reference is passed as given.
        return new AwardCardState(Long.valueOf(this.roomId), Long.valueOf(this.matchId), this.matchType, this.items);
    }
}
