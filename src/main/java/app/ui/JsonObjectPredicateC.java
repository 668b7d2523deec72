/*
 * A singleton predicate that accepts a JsonEntry only when its value is an n. A null value fails
 * the instanceof test.
 */
package app.ui;

import com.google.gson.n;

public final class JsonObjectPredicateC<T> implements Predicate2 {
    public static final JsonObjectPredicateC INSTANCE = new JsonObjectPredicateC();


    @Override
    public final boolean test(Object obj) {
        return ((JsonEntry) obj).value instanceof n;
    }
}
