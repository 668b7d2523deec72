/*
 * Contract for an anchor action that can be enabled, reset, given a progress layout, and tried
 * against parameters.
 */
package app.ui;

import org.json.JSONException;

public interface AnchorActionCallback2 {
    boolean isEnabled();

    void reset();

    void setCallback(ProgressFrameLayout progressFrameLayout);

    boolean tryHandle(ParamsBuilder paramsBuilder) throws JSONException;
}
