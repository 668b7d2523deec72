/*
 * Holds the resume state for TrustedFriendsApi.fetchFriendsRequesterList. Each resume records the
 * incoming result, flags label, calls that method again with this object and returns whatever it
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.trustedfriends.TrustedFriendsApi;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.account.login.trustedfriends.TrustedFriendsApi", f = "TrustedFriendsApi.kt", l = 40, m = "fetchFriendsRequesterList")
public final class FriendsRequesterContinuation extends _03Yr {
    public int label;
    public final TrustedFriendsApi api;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TrustedFriendsApi@688.fetchFriendsRequesterList$1");
        this.result = obj;
        // Sets the highest bit of label and keeps its lower bits, before the call below reads this
        // object.
        this.label |= Integer.MIN_VALUE;
        Object fetchFriendsRequesterList = api.fetchFriendsRequesterList(this);
        TraceLogger.end("TrustedFriendsApi@688.fetchFriendsRequesterList$1");
        return fetchFriendsRequesterList;
    }

    public FriendsRequesterContinuation(TrustedFriendsApi trustedFriendsApi, _03KS<? super FriendsRequesterContinuation> continuation) {
        super((_03KS) continuation);
        this.api = trustedFriendsApi;
    }
}
