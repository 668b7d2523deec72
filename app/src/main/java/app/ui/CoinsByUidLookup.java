package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same lookup as CoinsByUidGetter: it reads followerCountMap by uid and yields null for an unknown
 * uid.
 */
public final class CoinsByUidLookup extends FunctionReferenceImpl implements Function1 {
    public CoinsByUidLookup(Object obj) {
        super(1, obj, MultiLiveAsAnchorListDialogV2.class, "getCoinsByUid", "getCoinsByUid(J)Ljava/lang/Long;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException.
        return invoke(((Number) obj).longValue());
    }

    public final Object invoke(long j) {
        return ((HashMap) ((MultiLiveAsAnchorListDialogV2) this.receiver).followerCountMap.getValue()).get(Long.valueOf(j));
    }
}
