/*
 * Lazy supplier that builds a mutable set holding the single tag "general_search".
 */
package app.ui;

import java.util.Collections;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeneralSearchTagsSupplier extends Lambda<HashSet<String>> implements Function0<HashSet<String>> {
    public GeneralSearchTagsSupplier() {
        super(0);
    }

    @Override
    public final HashSet<String> invoke() {
        // A fresh HashSet is built on each invoke, so changes to one returned set never show in
        // another.
        return new HashSet<>(Collections.singletonList("general_search"));
    }
}
