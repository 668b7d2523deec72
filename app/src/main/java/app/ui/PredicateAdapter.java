/*
 * Wraps a `Function1` that returns a Boolean so it can be used as a `Predicate2`. For kinds 0 to
 * 3, `test` calls the function with its argument and unboxes the result; any other kind answers
 * false without calling it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public class PredicateAdapter implements Predicate2 {

    public Object predicate;
    public final int kind;

    public PredicateAdapter(Object predicate, int kind) {
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object t) {
        switch (this.kind) {
            case 0:
                // The function must return a non-null Boolean. Null fails on unboxing, and another
                // type fails the cast.
                return ((Boolean) ((Function1) this.predicate).invoke(t)).booleanValue();
            case 1:
                return ((Boolean) ((Function1) this.predicate).invoke(t)).booleanValue();
            case 2:
                return ((Boolean) ((Function1) this.predicate).invoke(t)).booleanValue();
            case 3:
                return ((Boolean) ((Function1) this.predicate).invoke(t)).booleanValue();
            default:
                return false;
        }
    }
}
