/*
 * Memberless abstract base type for banner show-condition check results.
 */
package app.ui;

public abstract class ShowConditionResult {
}
