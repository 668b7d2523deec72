/*
 * Function0 whose invoke opens and returns the key-value repository named tab_fcp_config_v2, on
 * every call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class TabConfigRepoProvider extends Lambda implements Function0 {
    public TabConfigRepoProvider() {
        super(0);
    }

    @Override
    public final Keva invoke() {
        return Keva.getRepo("tab_fcp_config_v2");
    }
}
