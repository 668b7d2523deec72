/*
 * Base rule that matches only if the operator is in the subclass's allowed list and the subclass
 * check also passes.
 */
package app.ui;

import java.util.List;

public abstract class AllowListChecker implements NujRule {
    public abstract List<Operator3> allowedOperators();

    public abstract boolean matchesOperator(Operator3 operator3, String string);

    @Override
    public final boolean matches(Operator3 operator3, String string) {
        // Because this runs first, matchesOperator only sees allowed operators.
        if (!this.allowedOperators().contains(operator3)) {
            return false;
        }
        return this.matchesOperator(operator3, string);
    }
}
