/*
 * An interface a popup implements to supply its size ratios, cancelability and Gson parameter map.
 */
package app.ui;

import com.google.gson.k;

import java.util.Map;

public interface PopupLayoutConfig {
    float getHeightRatio();

    float getWidthRatio();

    boolean isCancelable();

    void isMockPopup();

    Map<String, k> getParams();
}
