/*
 * Zero-argument function returning ComponentIds.tagIds minus the set held by
 * ComponentPriorityConfig.mainTag, which is read on every call.
 */
package app.ui;

import X._0mlQ;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CombinedTagSetSupplier extends _0mlQ implements Function0 {
    public CombinedTagSetSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return SetUtils.minus(ComponentIds.tagIds, (Set) ComponentPriorityConfig.mainTag.getValue());
    }
}
