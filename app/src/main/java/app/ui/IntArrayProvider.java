/*
 * One-method contract whose getSizes() takes no arguments and returns an int array.
 */
package app.ui;

public interface IntArrayProvider {
    int[] getSizes();
}
