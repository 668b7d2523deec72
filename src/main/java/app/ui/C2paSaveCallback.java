/*
 * Receives a save-result flag and a Uri. After a successful save it either launches the Uri or
 * calls writeC2paMetadata$default on it, depending on a kill switch. It then passes the flag on to
 * the wrapped callback.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.aigc.C2PAExtWriteApiRefactorKillSwitch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class C2paSaveCallback extends LambdaBase implements Function2 {

    public final boolean saveSuccess;

    public final HostActivity activity;

    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Uri uri = (Uri) obj2;
        // Needs saveSuccess from construction time, the flag from this call and a non-null Uri; if
        // any is missing, only the callback runs.
        if (saveSuccess && booleanValue && uri != null) {
            C2PAExtWriteApiRefactorKillSwitch killSwitch = C2PAExtWriteApiRefactorKillSwitch.INSTANCE;
            if (killSwitch.isEnabled()) {
                UriLauncher.launchUri(activity, uri);
            } else {
                C2paUtils.writeC2paMetadata$default(activity, uri.toString(), true, AigcEventType.AIGC_CREATE, 16);
            }
        }
        // Runs whether or not the branch above ran, and passes this call's flag rather than
        // saveSuccess.
        callback.invoke(booleanValue);
        return Unit.INSTANCE;
    }

    public C2paSaveCallback(HostActivity hostActivity, boolean z, Function1 function1) {
        super(2);
        this.saveSuccess = z;
        this.activity = hostActivity;
        this.callback = function1;
    }
}
