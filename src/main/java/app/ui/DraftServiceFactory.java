/*
 * Function0 that builds a new DraftUpdateServiceImpl on every invoke call and keeps no state of
 * its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class DraftServiceFactory extends _0mlQ implements Function0 {
    public DraftServiceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DraftUpdateServiceImpl();
    }
}
