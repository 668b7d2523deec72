/*
 * Contract for objects that report a top margin as an int through one getter.
 */
package app.ui;

public interface MarginTopProvider {
    int getMarginTop();
}
