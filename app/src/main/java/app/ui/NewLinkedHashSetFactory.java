package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new empty insertion-ordered set.
 */
public final class NewLinkedHashSetFactory extends LambdaBase<LinkedHashSet<String>> implements Function0<LinkedHashSet<String>> {
    public NewLinkedHashSetFactory() {
        super(0);
    }

    @Override
    public final LinkedHashSet<String> invoke() {
        return new LinkedHashSet<>();
    }
}
