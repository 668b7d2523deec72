/*
 * Reads the network_backend_api_caller_opt_list setting as a String array from the primary
 * settings provider and never returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NetworkBackendApiCallerList extends LambdaBase<String[]> implements Function0<String[]> {
    public NetworkBackendApiCallerList() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final String[] invoke() {
        String[] ss;
        try {
            ss = (String[]) SettingsManager2.getPrimaryProvider().get("network_backend_api_caller_opt_list", null);
            if (ss == null) {
                return new String[0];
            }
        } catch (Throwable th) {
            ss = new String[0];
        }
        return ss;
    }
}
