/*
 * Marker interface with no methods, passed through AuthCommonViewModelFactory into the view model.
 */
package app.ui;

public interface AuthDependency {
}
