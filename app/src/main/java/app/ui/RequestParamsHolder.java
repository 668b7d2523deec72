/*
 * Keeps the guidance type from setGuidanceType in code and the map from setExtraData in public
 * fields; code stays -1 until set.
 */
package app.ui;

import java.util.Map;

public final class RequestParamsHolder implements FansPanelContract {
    public int code = -1;
    public Map<String, ? extends Object> extraData;

    @Override
    public void setGuidanceType(int guidanceType) {
        code = guidanceType;
    }

    @Override
    public void setExtraData(Map<String, ? extends Object> data) {
        extraData = data;
    }
}
