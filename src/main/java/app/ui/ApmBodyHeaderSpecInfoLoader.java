/*
 * Returns the config's specInfo as a plain Object, passed through unchanged with no cast or check.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApmBodyHeaderAllowKeysModel;

import kotlin.jvm.functions.Function0;

public final class ApmBodyHeaderSpecInfoLoader extends BaseLambda implements Function0<Object> {
    public ApmBodyHeaderSpecInfoLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((ApmBodyHeaderAllowKeysModel) ApmBodyHeaderKeys.bodyHeaderConfigLazy.getValue()).specInfo;
    }
}
