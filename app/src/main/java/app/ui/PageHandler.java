/*
 * Single-method contract for switching a page between active and inactive.
 */
package app.ui;

public interface PageHandler {
    void setActive(boolean active);
}
