/*
 * Abstract base with no members, extended by DefaultCallbackHolder and ScopedCallbackHolder.
 */
package app.ui;

public abstract class BaseCallbackHolder {
}
