/*
 * Empty abstract base that NavigateToEditFinished extends; it carries no state or behavior.
 */
package app.ui;

public abstract class BaseEditNavigationEvent {
}
