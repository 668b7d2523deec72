/*
 * Zero-argument function object that creates a new, empty CopyOnWriteArrayList on each invoke; an
 * arity of zero is passed to Lambda.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;


public final class CopyOnWriteListFactory2 extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }

    public CopyOnWriteListFactory2() {
        super(0);
    }
}
