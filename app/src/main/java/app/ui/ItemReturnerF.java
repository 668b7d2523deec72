/*
 * Zero-argument Kotlin function that returns the KClass captured at construction; the field is
 * final, so every call yields that same reference.
 */
package app.ui;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ItemReturnerF extends Lambda<KClass> implements Function0<KClass> {
    public final KClass item;
    public ItemReturnerF(KClass item) {
        super(0);
        this.item = item;
    }
    @Override
    public KClass invoke() {
        return item;
    }
}
