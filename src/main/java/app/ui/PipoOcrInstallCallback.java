/*
 * Install callback for the OCR module. On success it installs the split through OcrSplitInstaller
 * and records the returned result as the plugin flag. On failure it sets the flag to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.ccdc.PipoCcdcServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ocr.OcrSplitInstaller;

public final class PipoOcrInstallCallback implements PluginInstallCallback {
    public final PipoCcdcServiceImpl ccdcService;
    public final Function1<Boolean, Unit> callback;

    @Override
    public final void onFailed() {
        Function1<Boolean, Unit> function = this.callback;
        if (function != null) {
            function.invoke(Boolean.FALSE);
        }
        PipoServices.getPluginService().getSplitInstaller().setPluginFlag("com.ss.android.ugc.aweme.df_ccdc_impl_ocr", false);
    }

    @Override
    public final void onSuccess() {
        this.ccdcService.getClass();
        // The flag follows the installer's own boolean, so a success event can still record false.
        boolean installed = OcrSplitInstaller.install(PipoServices.getAppEnvironment().getApplicationContext());
        Function1<Boolean, Unit> function = this.callback;
        if (function != null) {
            function.invoke(installed);
        }
        PipoServices.getPluginService().getSplitInstaller().setPluginFlag("com.ss.android.ugc.aweme.df_ccdc_impl_ocr", installed);
    }

    /**
     * The callback field is set to null here, so install outcomes reach only the plugin flag.
     */
    public PipoOcrInstallCallback(PipoCcdcServiceImpl pipoCcdcServiceImpl) {
        this.ccdcService = pipoCcdcServiceImpl;
        this.callback = null;
    }
}
