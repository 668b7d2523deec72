/*
 * Function reference with the dialog as receiver that maps a user id to its entry in the dialog's
 * followerCountMap; an id with no entry gives null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CoinsByUidLookup extends FunctionReferenceImpl implements Function1 {
    public CoinsByUidLookup(Object dialog) {
        super(1, dialog, MultiLiveAsAnchorListDialogV2.class, "getCoinsByUid", "getCoinsByUid(J)Ljava/lang/Long;", 0);
    }

    @Override
    public final Object invoke(Object uid) {
        return invoke(((Number) uid).longValue());
    }

    public final Object invoke(long uid) {
        // The id is boxed before the lookup, so 42L looks up the key Long 42 and matches entries
        // stored under Long keys.
        return ((HashMap) ((MultiLiveAsAnchorListDialogV2) this.receiver).followerCountMap.getValue()).get(Long.valueOf(uid));
    }
}
