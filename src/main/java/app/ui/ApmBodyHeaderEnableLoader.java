/*
 * Reads the isEnable flag from the body-header config, fetched through bodyHeaderConfigLazy, and
 * returns it boxed as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApmBodyHeaderAllowKeysModel;

import kotlin.jvm.functions.Function0;

public final class ApmBodyHeaderEnableLoader extends BaseLambda implements Function0<Boolean> {
    public ApmBodyHeaderEnableLoader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(((ApmBodyHeaderAllowKeysModel) ApmBodyHeaderKeys.bodyHeaderConfigLazy.getValue()).isEnable);
    }
}
