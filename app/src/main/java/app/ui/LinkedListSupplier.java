/*
 * Zero-argument lambda that builds and returns a new, empty LinkedList on every invoke call.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedListSupplier extends Lambda implements Function0 {
    public LinkedListSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LinkedList();
    }
}
