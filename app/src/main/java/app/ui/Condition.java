/*
 * Abstract root of the condition trees that ConditionEvaluator walks; it declares no members.
 */
package app.ui;

public abstract class Condition {
}
