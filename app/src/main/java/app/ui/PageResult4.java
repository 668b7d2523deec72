/*
 * Empty abstract base of page results such as PageError and PageSuccess.
 */
package app.ui;

public abstract class PageResult4 {
}
