/*
 * Component interface for an animation host that covers crop output listeners, the animating and
 * visible flags, and an integer-keyed map of crop info.
 */
package app.ui;

import java.util.HashMap;

public interface AnimationHost3 extends ComponentMarker {
    void addListener(CropOutput cropOutput);

    void removeListener(CropOutput cropOutput);

    void setAnimating(boolean z);

    void setVisible(boolean z);

    HashMap<Integer, CropInfo> getTransitionMap();
}
