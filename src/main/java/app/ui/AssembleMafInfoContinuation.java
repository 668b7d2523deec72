/*
 * Holds the resume state for OpenServiceKt.assembleMafInfo: data keeps the value it is resumed
 * with and label records progress. invokeSuspend stores both, then calls the method again inside a
 * TraceLogger begin/end pair named after it.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.profile.model.User;

@_0myo(
        c = "com.ss.android.ugc.aweme.relation.storage.OpenServiceKt",
        f = "OpenService.kt",
        l = {38},
        m = "assembleMafInfo")
public final class AssembleMafInfoContinuation<T extends User> extends _03Yr {
    public Object data;
    public int label;

    public AssembleMafInfoContinuation(_03KS<? super AssembleMafInfoContinuation> continuation) {
        super((_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OpenServiceKt@42ac.assembleMafInfo$2");
        this.data = obj;
        // Sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are null and only this object carries state into the call; the
        // method's return value is handed back unchanged.
        Object result = OpenServiceKt.assembleMafInfo(null, null, this);
        TraceLogger.end("OpenServiceKt@42ac.assembleMafInfo$2");
        return result;
    }
}
