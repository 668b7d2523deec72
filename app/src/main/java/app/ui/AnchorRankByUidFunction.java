/*
 * Exposes the receiver's uid-to-rank lookup as a bound Kotlin one-argument function: invoke takes
 * a uid and returns that uid's rank from the receiver's map.
 */
package app.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/** Function reference to MultiLiveAsAnchorListDialogV2.getRankByUid. */
public final class AnchorRankByUidFunction extends FunctionReferenceImpl implements Function1 {
    public AnchorRankByUidFunction(Object receiver) {
        super(1, receiver, MultiLiveAsAnchorListDialogV2.class, "getRankByUid", "getRankByUid(J)Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Number; longValue turns an Integer 7 into the key 7L, and a uid absent from
        // the map gives null.
        return ((HashMap) ((MultiLiveAsAnchorListDialogV2) this.receiver).rankByUidMap.getValue()).get(((Number) p1).longValue());
    }
}
