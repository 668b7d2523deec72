/*
 * Zero-argument Kotlin function that hands out a new, empty CopyOnWriteArrayList on every invoke,
 * so each caller owns a separate list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CopyOnWriteListFactory3 extends Lambda implements Function0 {
    public CopyOnWriteListFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }
}
