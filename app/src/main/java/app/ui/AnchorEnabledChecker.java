/*
 * Declares a one-method contract whose implementers answer the boolean query isAnchorEnabled.
 */
package app.ui;

public interface AnchorEnabledChecker {
    boolean isAnchorEnabled();
}
