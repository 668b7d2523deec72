/*
 * Declares an empty, non-final class with no fields or methods; ScopeImpl extends it.
 */
package app.ui;

public class ScopeBase {
}
