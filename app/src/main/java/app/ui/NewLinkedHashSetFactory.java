/*
 * Supplies a fresh, empty LinkedHashSet of strings on each invoke, so callers get
 * insertion-ordered collections that are never shared between calls.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewLinkedHashSetFactory extends Lambda<LinkedHashSet<String>> implements Function0<LinkedHashSet<String>> {
    public NewLinkedHashSetFactory() {
        super(0);
    }

    @Override
    public final LinkedHashSet<String> invoke() {
        return new LinkedHashSet<>();
    }
}
