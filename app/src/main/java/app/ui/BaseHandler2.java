package app.ui;

/**
 * Declares no members, so instances differ only by their runtime type.
 */
public abstract class BaseHandler2 {
    // Marker — concrete handlers (objects) encode their specific variant.
}
