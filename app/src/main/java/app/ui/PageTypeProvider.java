/*
 * Declares one method through which implementers report an integer page type.
 */
package app.ui;

public interface PageTypeProvider {
    int getPageType();
}
