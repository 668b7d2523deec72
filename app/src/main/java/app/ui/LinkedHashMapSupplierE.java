/*
 * Kotlin zero-argument function returning a fresh, empty LinkedHashMap every time, giving each
 * caller its own ordered map.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapSupplierE extends Lambda implements Function0 {
    public LinkedHashMapSupplierE() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
