/*
 * Zero-argument function object returning Kotlin's shared EmptyList singleton, so repeated calls
 * hand out the same immutable empty list.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;


public final class EmptyUnitFactory extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return EmptyList.INSTANCE;
    }

    public EmptyUnitFactory() {
        super(0);
    }
}
