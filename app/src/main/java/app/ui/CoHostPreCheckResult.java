/*
 * Common base for pre-check outcomes, extended here by the pass singleton and the fail result.
 */
package app.ui;

public abstract class CoHostPreCheckResult {
}
