/*
 * Each invoke of this zero-argument Kotlin function object creates and returns a separate, empty
 * ConcurrentHashMap for the caller.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapSupplierSecond extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }

    public ConcurrentMapSupplierSecond() {
        super(0);
    }
}
