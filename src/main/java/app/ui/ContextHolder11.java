/*
 * Mutable holder for a single PageOwner reference, initially null.
 */
package app.ui;

public final class ContextHolder11 {
    public PageOwner owner;
}
