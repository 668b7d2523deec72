/*
 * Kotlin zero-argument function that returns a new empty LinkedHashMap on each call; those maps
 * keep insertion order.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class NewLinkedHashMapFactory2 extends Lambda<LinkedHashMap> implements Function0<LinkedHashMap> {

    public NewLinkedHashMapFactory2() {
        super(0);
    }

    @Override
    public final LinkedHashMap invoke() {
        return new LinkedHashMap();
    }
}
