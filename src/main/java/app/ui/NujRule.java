/*
 * Named rule that evaluates an operator against a configured string value.
 */
package app.ui;

public interface NujRule {
    String getName();

    boolean evaluate(RuleOperator operator, String str);
}
