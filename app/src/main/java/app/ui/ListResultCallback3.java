/*
 * Callback interface that hands one raw, untyped list to its receiver through onResult.
 */
package app.ui;

import java.util.List;

public interface ListResultCallback3 {
    void onResult(List list);
}
