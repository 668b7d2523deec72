/*
 * Declares a final subclass of ScopeBase with no members, constructed in ScopeHolder5's static
 * initializer.
 */
package app.ui;

public final class ScopeImpl extends ScopeBase {
}
