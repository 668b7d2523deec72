/*
 * Interface exposing an int width and an int height through two getters.
 */
package app.ui;

public interface SizeProvider2 {
    int getWidth();
    int getHeight();
}
