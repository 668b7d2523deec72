/*
 * Declares one check, shouldShow, that answers whether something should be displayed.
 */
package app.ui;

public interface SkylightCondition {
    boolean shouldShow();
}
