/*
 * Annotation carrying one required name string, with no default.
 */
package app.ui;

public @interface ProvideName {
    String name();
}
