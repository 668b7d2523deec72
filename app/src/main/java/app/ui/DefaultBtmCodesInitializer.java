/*
 * Each invoke builds a fresh one-entry map pairing "MainActivity" with "b4116", which
 * PageBtmCodeRegistry wraps as its deferred default BTM code table.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultBtmCodesInitializer extends Lambda<Object> implements Function0<Object> {

    public DefaultBtmCodesInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Pair<String, String> pair = new Pair<>("MainActivity", "b4116");
        return MapUtils.mapOf(pair);
    }
}
