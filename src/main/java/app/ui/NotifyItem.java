/*
 * Contract for a notification item. It covers identity, display info, scene and business names,
 * consume routing, readiness, focus and visibility queries on its view, and dismissal;
 * BubbleRecord2 implements it.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface NotifyItem {
    String getSceneName();

    boolean isEffectRecord();

    ConsumeType getConsumeType();

    Map<String, String> getExtras();

    String getBusinessName();

    int getComponentType();

    String getId();

    NotifyDisplayInfo getDisplayInfo();

    long getEnterTime();

    String getSceneKey();

    boolean isClickable();

    boolean isFocusLocked();

    boolean isOnScreen();

    boolean isReady();

    boolean isVisible();

    PcsToggle getFocusState();

    Boolean isInView();

    View getRootView();

    void dismiss();
}
