/*
 * Function0 that reads the config holder from the ImCoreModule's dependencies and returns its
 * instance. Nothing is cached here, so each call asks the holder again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyConfigGetter extends LambdaBase implements Function0 {
    public final ImCoreModule owner;

    public LazyConfigGetter(ImCoreModule imCore) {
        super(0);
        this.owner = imCore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.getDependencies().configHolder.getInstance();
    }
}
