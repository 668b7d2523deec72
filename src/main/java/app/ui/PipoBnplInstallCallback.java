/*
 * Install callback for the df_pipo_bnpl module. It passes the outcome to an optional Kotlin
 * callback and records that outcome as the module's plugin flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PipoBnplInstallCallback implements PluginInstallCallback {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final void onFailed() {
        Function1<Boolean, Unit> function = this.callback;
        // A null callback is allowed; the plugin flag is still written false.
        if (function != null) {
            function.invoke(Boolean.FALSE);
        }
        PipoServices.getPluginService().getSplitInstaller().setPluginFlag("com.ss.android.ugc.aweme.df_pipo_bnpl", false);
    }

    @Override
    public final void onSuccess() {
        // The split-compat install runs first, so the install call has already returned by the
        // time the callback receives true.
        PipoServices.getPluginService().getSplitInstaller().splitCompatInstall(PipoServices.getAppEnvironment().getApplicationContext());
        Function1<Boolean, Unit> function = this.callback;
        if (function != null) {
            function.invoke(Boolean.TRUE);
        }
        // The flag is written last, after the callback has run.
        PipoServices.getPluginService().getSplitInstaller().setPluginFlag("com.ss.android.ugc.aweme.df_pipo_bnpl", true);
    }

    public PipoBnplInstallCallback(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }
}
