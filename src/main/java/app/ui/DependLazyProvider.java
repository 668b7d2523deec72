/*
 * Provider behind BtmConfig.uploadALog: it reads the static depend when invoked and returns
 * depend's lazy dependency, or null if depend is unset.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DependLazyProvider extends Lambda implements Function0 {
    public DependLazyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BtmDepend depend = BtmConfig.depend;
        return depend != null ? depend.getDependLazy() : null;
    }
}
