/*
 * Plain mutable holder pairing a sparse selection map with a count and dirty flag.
 */
package app.ui;

import android.util.SparseBooleanArray;

public final class SelectedItemsState {

    public SparseBooleanArray selected;
    public int count;
    public boolean dirty;
}
