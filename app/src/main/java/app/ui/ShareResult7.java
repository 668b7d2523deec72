/*
 * Abstract base with no members; Pending, Success11, Failure9 and Cancelled extend it, each as a
 * singleton, so results can be compared by identity.
 */
package app.ui;

public abstract class ShareResult7 {}
