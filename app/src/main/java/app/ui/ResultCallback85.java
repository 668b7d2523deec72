/*
 * Single-method callback that receives its result as an untyped, raw HashMap.
 */
package app.ui;

import java.util.HashMap;

public interface ResultCallback85 {
    void onResult(HashMap map);
}
