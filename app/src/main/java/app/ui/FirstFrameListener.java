/*
 * Single-method callback interface that hands its implementer a map of string keys to objects.
 */
package app.ui;

import java.util.Map;

public interface FirstFrameListener {
    void onDrawFirstFrame(Map<String, Object> map);
}
