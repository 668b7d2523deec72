package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an empty insertion-ordered set each time it is called.
 */
public final class LinkedSetFactory extends Lambda implements Function0<LinkedHashSet<Object>> {
    public LinkedSetFactory() {
        super(0);
    }

    @Override
    public final LinkedHashSet<Object> invoke() {
        return new LinkedHashSet<>();
    }

}
