/*
 * Declares one boolean query, isEnabled, for implementers to answer.
 */
package app.ui;

public interface BooleanCheck3 {
    boolean isEnabled();
}
