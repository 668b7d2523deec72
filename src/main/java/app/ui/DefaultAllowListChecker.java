/*
 * Singleton rule named "default" whose matches always returns false, because matchesOperator
 * returns false for every input.
 */
package app.ui;

import java.util.List;

public final class DefaultAllowListChecker extends AllowListChecker {
    public static final DefaultAllowListChecker INSTANCE = new DefaultAllowListChecker();

    @Override
    public final List<Operator3> allowedOperators() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final boolean matchesOperator(Operator3 operator3, String string) {
        return false;
    }

    @Override
    public final String getName() {
        return "default";
    }
}
