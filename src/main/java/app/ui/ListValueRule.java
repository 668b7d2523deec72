/*
 * Base for rules whose subject is a list of strings. The configured string is split, and each
 * piece is checked against getValues under IN or NOT_IN.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public abstract class ListValueRule extends AllowListChecker {
    public abstract List<String> getValues();

    @Override
    public final List<RuleOperator> getOperators() {
        return ListUtils.listOf(new RuleOperator[]{RuleOperator.IN, RuleOperator.NOT_IN});
    }

    @Override
    public final boolean matches(RuleOperator operator, String str) {
        boolean z;
        // Comma separated values
        List split = a0.LJJLI(str, new String[]{","}, 0, 6);
        // IN holds only when every piece is in getValues. With values [a, b], the pieces [a] give
        // true, while [a, c] stop at c and give false.
        if (operator == RuleOperator.IN) {
            Iterator it = split.iterator();
            while (true) {
                if (!it.hasNext()) {
                    z = true;
                    break;
                } else if (!getValues().contains(it.next())) {
                    z = false;
                    break;
                }
            }
            boolean z2 = z;
            return z2;
        } else if (operator != RuleOperator.NOT_IN) {
            return false;
        } else {
            // NOT_IN holds only when no piece is in getValues: with values [a, b], the pieces [c]
            // give true. An empty piece list would make both IN and NOT_IN return true.
            Iterator it2 = split.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    z = true;
                    break;
                } else if (getValues().contains(it2.next())) {
                    z = false;
                    break;
                }
            }
            boolean z3 = z;
            return z3;
        }
    }
}
