/*
 * Supplies an SAFFragmentRootScene's theme config from its arguments. When the arguments or the
 * arg_context_config entry are missing, it falls back to a new default config.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.SAFContextThemeConfig;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;

public final class ContextConfigSupplier extends LambdaBase implements Function0<SAFContextThemeConfig> {

    public final SAFFragmentRootScene rootScene;

    @Override
    public final SAFContextThemeConfig invoke() {
        Bundle bundle = this.rootScene.mArguments;
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("arg_context_config");
            if (parcelable != null) {
                return (SAFContextThemeConfig) parcelable;
            }
        }
        // The fallback is built with false and 0, and each fallback call creates a new instance.
        return new SAFContextThemeConfig(false, 0);
    }

    public ContextConfigSupplier(SAFFragmentRootScene safFragmentRootScene) {
        super(0);
        this.rootScene = safFragmentRootScene;
    }
}
