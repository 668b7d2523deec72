/*
 * Declares an abstract base class without members, extended by the PreviewStateOne and
 * PreviewStateTwo singletons.
 */
package app.ui;

public abstract class PreviewState2 {
}
