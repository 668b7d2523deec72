/*
 * Defines what a dynamic card view must offer: visibility and load-state queries, binding card
 * data with its message, incremental data updates, sending events and release.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent;

import java.util.Map;

import org.json.JSONObject;

public interface DynamicKitView {
    boolean isVisible();

    boolean isLoaded();

    void setVisibility(boolean visible);

    void bindData(String cardKey, Map<String, String> commonData, ChatMessage4 message, DynamicInfoComponent info);

    void updateData(Map<String, String> params);

    void sendEvent(String eventName, JSONObject params);

    void release();
}
