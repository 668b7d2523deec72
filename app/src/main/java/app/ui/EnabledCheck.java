/*
 * Single-method interface that reports whether something is currently enabled.
 */
package app.ui;

public interface EnabledCheck {
    boolean isEnabled();
}
