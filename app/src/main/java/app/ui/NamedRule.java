/*
 * Base for rules that carry a fixed name and evaluate an argument list to a result.
 */
package app.ui;

import java.util.List;

public abstract class NamedRule {
    public final String name;

    public abstract Object evaluate(List<?> paramList);

    public NamedRule(String name) {
        this.name = name;
    }
}
