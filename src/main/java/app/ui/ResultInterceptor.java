/*
 * Step added by addPermissions that passes the chain's current permission list to the weakly held
 * result callback.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.List;

public final class ResultInterceptor extends Interceptor5 {

    @Override
    public final void intercept(RequestChain chain, String... permissions) {
        // Does nothing if the chain, its reference or the callback is gone, and never calls
        // proceed, so the chain stops at this step.
        if (chain != null) {
            final Reference resultRef = chain.resultRef;
            if (resultRef != null) {
                final ResultCallback58 resultCallback58 = (ResultCallback58) resultRef.get();
                if (resultCallback58 != null) {
                    List<String> permissionList = ListUtils16.asList(Arrays.copyOf(permissions,
                            permissions.length));
                    resultCallback58.onResult(permissionList);
                }
            }
        }
    }
}
