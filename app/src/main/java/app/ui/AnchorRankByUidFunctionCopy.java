/*
 * Wraps the receiver's uid-to-rank lookup as a bound Kotlin Function1, so it can be passed
 * wherever one is expected.
 */
package app.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/** Function reference to MultiLiveAsAnchorListDialogV2.getRankByUid. */
public final class AnchorRankByUidFunctionCopy extends FunctionReferenceImpl implements Function1 {
    public AnchorRankByUidFunctionCopy(Object receiver) {
        super(1, receiver, MultiLiveAsAnchorListDialogV2.class, "getRankByUid", "getRankByUid(J)Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Reads the map afresh on every call; p1 must be a Number, and a uid with no entry returns
        // null rather than throwing.
        return ((HashMap) ((MultiLiveAsAnchorListDialogV2) this.receiver).rankByUidMap.getValue()).get(((Number) p1).longValue());
    }
}
