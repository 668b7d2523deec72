/*
 * Zero-argument function that builds a new DefaultStore on every invoke call, never returning an
 * earlier one.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class DefaultStoreFactory extends _0mlQ implements Function0<DefaultStore> {
    public DefaultStoreFactory() {
        super(0);
    }

    @Override
    public final DefaultStore invoke() {
        return new DefaultStore();
    }
}
