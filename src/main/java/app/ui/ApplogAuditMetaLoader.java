/*
 * Passes through the auditMeta field of the app-log config, read via applogConfigLazy, with no
 * conversion or null check.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApplogAllowKeysModel;

import kotlin.jvm.functions.Function0;

public final class ApplogAuditMetaLoader extends BaseLambda implements Function0<Object> {
    public ApplogAuditMetaLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((ApplogAllowKeysModel) ApplogAllowKeysHolder.applogConfigLazy.getValue()).auditMeta;
    }
}
