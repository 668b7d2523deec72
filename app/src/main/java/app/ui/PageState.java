/*
 * Empty base type for page states; subclasses carry any data.
 */
package app.ui;

public abstract class PageState {
}
