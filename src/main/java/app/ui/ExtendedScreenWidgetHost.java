/*
 * Adapter that exposes an extended-screen widget through the host interface. Loading, finding and
 * unloading sub-widgets go straight to the widget's sub-widget manager. Swipe and public-screen
 * show or hide calls go to optional parts of the widget and do nothing when those parts are null.
 * Each widget added here also has its simple class name recorded in a static list shared across
 * the app.
 */
package app.ui;

import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedScreenWidgetHost implements WidgetHost2 {
    public final ExtendedScreenWidget widget;

    public ExtendedScreenWidgetHost(ExtendedScreenWidget extendedScreenWidget) {
        this.widget = extendedScreenWidget;
    }

    @Override
    public final void addWidget(LiveWidget liveWidget) {
        // Null widgets are ignored; any non-null widget is recorded and then loaded into the fixed
        // container R.id.y0e, whatever its type.
        if (liveWidget != null) {
            ExtendedScreenWidget extendedScreenWidget = this.widget;
            ActivityUtils6.widgetNames.add(liveWidget.getClass().getSimpleName());
            extendedScreenWidget.subWidgetManager.load(R.id.y0e, liveWidget);
        }
    }

    @Override
    public final LiveRecyclableWidget findWidget(int subWidgetId, Class subWidgetClass) {
        return this.widget.subWidgetManager.load(subWidgetId, subWidgetClass);
    }

    @Override
    public final void forceOpenSwipe() {
        // The swipe layout is read on each call rather than cached, so it is only opened once the
        // widget has one.
        SwipeDismissLayout swipeDismissLayout = this.widget.swipeDismissLayout;
        if (swipeDismissLayout != null) {
            swipeDismissLayout.forceOpen();
        }
    }

    @Override
    public final void hidePublicScreenContext() {
        Widget widget = this.widget.publicScreenContextWidget;
        if (widget != null) {
            widget.hide();
        }
    }

    @Override
    public final void hidePublicScreenHolder() {
        Widget widget = this.widget.publicScreenHolderWidget;
        if (widget != null) {
            widget.hide();
        }
    }

    @Override
    public final LiveRecyclableWidget load(int stubContentId, WidgetContainer widgetContainer, Class subWidgetClass, Object[] params) {
        // Unlike addWidget, this path lets the caller pick the container and class, and records no
        // name.
        return this.widget.subWidgetManager.load(stubContentId, widgetContainer, subWidgetClass, true, params);
    }

    @Override
    public final void removeWidget(LiveWidget liveWidget) {
        // Unloading does not remove the name that addWidget recorded in the shared list.
        if (liveWidget != null) {
            this.widget.subWidgetManager.unload(liveWidget);
        }
    }

    @Override
    public final void showPublicScreenContext() {
        Widget widget = this.widget.publicScreenContextWidget;
        if (widget != null) {
            widget.show();
        }
    }

    @Override
    public final void showPublicScreenHolder() {
        Widget widget = this.widget.publicScreenHolderWidget;
        if (widget != null) {
            widget.show();
        }
    }
}
