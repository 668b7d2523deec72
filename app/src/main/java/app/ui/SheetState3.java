/*
 * Abstract base for sheet states; its subclasses SheetStateIdle and SheetStateShown are stateless
 * singletons.
 */
package app.ui;

public abstract class SheetState3 {
}
