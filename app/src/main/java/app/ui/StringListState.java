/*
 * A SealedState holding a list of strings, kept by reference as passed in.
 */
package app.ui;

import java.util.List;

public final class StringListState extends SealedState {
    public final List<String> values;

    public StringListState(List<String> list) {
        this.values = list;
    }
}
