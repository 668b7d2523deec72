/*
 * Two-argument function that takes permission names and grant results and asks $isGranted about
 * the denied subset. Depending on the answer, it either forwards the result to a
 * PermissionRequestCallback or shows a dialog through PermissionRequester. The fields hold the
 * captured values that this choice needs, and super(2) sets the arity.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestLambda extends LambdaBase implements Function2 {

    public final Function1<String[], Boolean> $isGranted;
    public final PermissionRequestCallback $this_requestHost;
    public final Map<String, String> $params;
    public final HostActivity $host;
    public final String[] $permissions;
    public final Function0<Unit> $onPositive;
    public final Function0<Unit> $onNegative;
    public final Function0<Unit> $onNeutral;

    public PermissionRequestLambda(
            Function1<String[], Boolean> isGranted,
            PermissionRequestCallback requestHost,
            HostActivity host,
            String[] requestedPermissions,
            Map params,
            Function0<Unit> onPositive,
            Function0<Unit> onNegative,
            Function0<Unit> onNeutral
    ) {
        super(2);
        this.$isGranted = isGranted;
        this.$this_requestHost = requestHost;
        this.$host = host;
        this.$permissions = requestedPermissions;
        this.$params = params;
        this.$onPositive = onPositive;
        this.$onNegative = onNegative;
        this.$onNeutral = onNeutral;
    }

    @Override
    public final Object invoke(Object permissionsObject, Object grantResultsObject) {
        // The arguments arrive as permissions then results, but onRequestPermissionsResult takes
        // results first, so their order is swapped when forwarding.
        String[] permissions = (String[]) permissionsObject;
        int[] result = (int[]) grantResultsObject;
        String[] deniedPermissions = PermissionResultUtils.filterDeniedPermissions(result, permissions);
        // When $isGranted returns true for the denied list, the full original arrays are
        // forwarded, not the denied subset.
        if (this.$isGranted.invoke(deniedPermissions).booleanValue()) {
            this.$this_requestHost.onRequestPermissionsResult(result, permissions);
        } else {
            HostActivity activity = this.$host;
            String[] requestedPermissions = this.$permissions;
            // The title comes from string resource t75, and the message is built from the host,
            // the params and only the denied permissions.
            String title = activity.getString(com.ss.android.ugc.tiktok.lite.R.string.t75);
            String message = PermissionRequester.buildMessage(this.$host, this.$params, deniedPermissions);
            Function0<Unit> onPositive = this.$onPositive;
            Function0<Unit> onNegative = this.$onNegative;
            Function0<Unit> onNeutral = this.$onNeutral;
            String tag = "";
            // The dialog receives the originally requested permissions rather than the denied
            // ones, the three callbacks unchanged, and an empty tag.
            PermissionRequester.showDialog(activity, requestedPermissions, title, message, onPositive, onNegative, onNeutral, tag);
        }
        return Unit.LIZ;
    }
}
