/*
 * Single-method contract for objects that can report whether they are visible.
 */
package app.ui;

public interface Checkable { boolean isVisible(); }
