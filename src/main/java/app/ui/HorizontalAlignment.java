/*
 * Single-method contract that returns an int position for a size within a space, given a layout
 * direction.
 */
package app.ui;

import X._0nPT;

public interface HorizontalAlignment {
    int align(int size, int space, _0nPT layoutDirection);
}
