package app.ui;

import android.util.Log;

/**
 * Notes an ability that a scope was asked for and doesn't hold; the caller goes on with the null
 * that the scope answered.
 */
public final class ScopeChecker {
    private ScopeChecker() {
    }

    public static void checkAbility(Object ability, Class<?> type) {
        if (ability == null) {
            Log.w("ScopeChecker", "no ability " + type.getName() + " in scope");
        }
    }
}
