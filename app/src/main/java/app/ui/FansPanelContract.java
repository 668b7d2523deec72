/*
 * Lets a panel fragment receive a guidance type and extra data before it is shown.
 */
package app.ui;

import java.util.Map;

public interface FansPanelContract {
    void setExtraData(Map<String, ? extends Object> extraData);

    void setGuidanceType(int guidanceType);
}
