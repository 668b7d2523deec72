/*
 * Callback contract taking a chat session, a host activity and a view; two of the three methods
 * also take a string-to-string extras map.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface ExposureListener2 {
    void onViewShow(ChatSession chatSession, HostActivity hostActivity, View view);

    void onViewShowWithExtras(ChatSession chatSession, HostActivity hostActivity, View view, Map<String, String> map);

    void onViewHideWithExtras(ChatSession chatSession, HostActivity hostActivity, View view, Map<String, String> map);
}
