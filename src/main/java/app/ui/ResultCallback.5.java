package app.ui;

import java.util.List;

/**
 * Called with the list of ResultItem values that an operation produces.
 */
public interface ResultCallback {
    void onResult(List<ResultItem> list);
}
