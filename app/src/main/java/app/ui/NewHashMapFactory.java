/*
 * Kotlin zero-argument function that builds a new empty HashMap on each call, so callers never
 * share one.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class NewHashMapFactory extends Lambda<HashMap> implements Function0<HashMap> {

    public NewHashMapFactory() {
        super(0);
    }

    @Override
    public final HashMap invoke() {
        return new HashMap();
    }
}
