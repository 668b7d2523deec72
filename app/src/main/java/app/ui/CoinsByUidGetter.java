/*
 * Function reference bound to an anchor-list dialog that returns the value stored for a user id in
 * the dialog's followerCountMap, or null when that id has no entry.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CoinsByUidGetter extends FunctionReferenceImpl implements Function1 {
    public CoinsByUidGetter(Object obj) {
        super(1, obj, MultiLiveAsAnchorListDialogV2.class, "getCoinsByUid", "getCoinsByUid(J)Ljava/lang/Long;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Number argument fails the cast; otherwise it is narrowed to long and passed to the
        // primitive overload.
        return invoke(((Number) obj).longValue());
    }

    public final Object invoke(long uid) {
        return ((HashMap) ((MultiLiveAsAnchorListDialogV2) this.receiver).followerCountMap.getValue()).get(Long.valueOf(uid));
    }
}
