/*
 * Defines a callback that receives one result as an int, a string and a raw map.
 */
package app.ui;

import java.util.Map;

public interface ResultCallback39 {
    void onResult(int i, String str, Map map);
}
