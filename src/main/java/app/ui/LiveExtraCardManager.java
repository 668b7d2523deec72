/*
 * On showCard, this card manager records the request and animates the current widget in only once
 * the widget manager has it registered. loadWidget adds a debug log of the container height.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

/**
 * 直播间流卡片 UI 管理和控制
 *
 * @param context 上下文
 * @param container 卡片展示容器 ViewGroup
 */
public final class LiveExtraCardManager extends ExtraCardManager {

    public LiveExtraCardManager(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public final void loadWidget(ILiveNewStyleCardWidget widget, RecyclableWidgetManager widgetManager) {
        super.loadWidget(widget, widgetManager);
        Logger26.logDebug("LiveExtraCardManager", "cardContainer translationY:" + getContainerHeight());
    }

    public final void showCard() {
        // Recorded before the check, so the request stands even if the widget is not loaded yet.
        cardRequested = true;
        Logger26.logDebug("LiveExtraCardManager", "showCard");
        WidgetManager manager = widgetManager;
        if (manager != null && manager.widgets != null && manager.widgets.contains(currentWidget)) {
            showCardAnimated();
            return;
        }
        Logger26.logDebug("LiveExtraCardManager", "cardWidget didn't loaded");
    }

}
