/*
 * Contract for any source that supplies one integer color on request.
 */
package app.ui;

public interface ColorProvider {

    int getColor();
}
