/*
 * Component contract: an Integer LiveEvent of process values and a setter for a processing flag.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface AudioMixEventHost extends ComponentMarker {
    LiveEvent<Integer> getProcessEvent();

    void setProcessing(boolean processing);
}
