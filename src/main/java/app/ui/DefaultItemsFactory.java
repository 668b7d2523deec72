/*
 * Zero-argument function object returning an immutable one-element list that holds the
 * DefaultArchiveItem singleton; every call shares that same item.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class DefaultItemsFactory extends _0mlQ implements Function0 {

    @Override
    public final Object invoke() {
        return Collections.singletonList(DefaultArchiveItem.INSTANCE);
    }

    public DefaultItemsFactory() {
        super(0);
    }
}
