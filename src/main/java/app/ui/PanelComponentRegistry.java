/*
 * Registers panel components with a root component's dispatcher. Each method creates an empty
 * entry of its kind and lets the caller's function configure it. It then stores the entry in the
 * dispatcher's tasks under the entry's component type.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.BasePanelComponent;
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;
import com.ss.android.ugc.feed.platform.panel.RootPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelComponentRegistry {
    public static final void addPanelComponent(RootPanelComponent component, Function1<? super PanelUIEntry, Unit> function1) {
        UIComponentEntry<BasePanelComponent, FeedPanelParam> entry = new PanelUIEntry();
        ((Function1) function1).invoke(entry);
        ComponentDispatcher<PanelComponentRef, FeedPanelParam> dispatcher = component.componentHost;
        // Without a dispatcher the configured entry is dropped; with one, any earlier entry of the
        // same type is replaced. The key is read only after the caller's function has run.
        if (dispatcher != null) {
            dispatcher.tasks.put(entry.getComponentType(), entry);
        }
    }

    public static final void addPanelVideoComponent(RootPanelComponent component, Function1<? super PanelVideoEntry, Unit> function1) {
        VideoComponentEntry<BasePanelUIComponent, FeedPanelParam> entry = new PanelVideoEntry();
        ((Function1) function1).invoke(entry);
        ComponentDispatcher<PanelComponentRef, FeedPanelParam> dispatcher = component.componentHost;
        if (dispatcher != null) {
            dispatcher.tasks.put(entry.getComponentType(), entry);
        }
    }
}
