/*
 * Stateless predicate used through one shared instance, MAIN_ACTIVITY_FILTER. It tests an object
 * by the Kotlin class of its runtime type, so test needs a non-null object because it calls
 * getClass.
 */
package app.ui;

import java.util.function.Predicate;

import kotlin.text.u;

public final class MainActivityPredicate2<T> implements Predicate {
    public static final MainActivityPredicate2<Object> MAIN_ACTIVITY_FILTER = new MainActivityPredicate2<>();

    // Matches the object's class name against "MainActivity".
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return u.LJIJ(ReflectionHelper.getKotlinClass(obj.getClass()).LJI(), "MainActivity", false);
    }
}
