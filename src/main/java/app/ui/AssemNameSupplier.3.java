/*
 * Produces a name string made of "assem_" followed by the getName() result of what _12uK.LIZ
 * returns for the stored type, rebuilt on every invoke.
 */
package app.ui;

import X._0mlQ;
import X._0zQu;
import X._12uK;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier extends _0mlQ implements Function0<String> {

    public final _0zQu type;

    public AssemNameSupplier(_0zQu type) {
        super(0);
        this.type = type;
    }

    @Override
    public String invoke() {
        // The builder is taken from StringBuilderPool, and release hands it back and returns the
        // text that becomes the result.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(_12uK.LIZ(type).getName()));
    }
}
