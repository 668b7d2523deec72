/*
 * Static registry that creates, caches, shows and hides preview widgets. Both load methods record
 * a widget's dependencies with the visibility manager, then reuse the cached widget or create one
 * reflectively. A widget with no content view yet is handed to the widget manager; otherwise its
 * existing view is reattached to the container. The optional foldable check runs last. The data
 * channel, widget manager and foldable check are static fields; when they are unset, the steps
 * that use them are skipped.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.broadcast.preview.PreviewWidget;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class PreviewWidgetRegistry {
    public static DataChannel dataChannel;
    public static Function2<? super WidgetContainer, ? super PreviewWidget, Boolean> foldableCheck;
    public static WidgetManager widgetManager;
    /**
     * Keyed by widget type. A widget stays cached after hiding, so a later load reattaches its
     * view instead of loading again.
     */
    public static final Map<AssemType<? extends PreviewWidget>, PreviewWidget> widgetCache = new HashMap<>();

    public static void hideAllWidgets() {
        Iterator it = widgetCache.keySet().iterator();
        while (it.hasNext()) {
            hideWidget((AssemType) it.next());
        }
    }

    public static void hideWidget(AssemType widgetType) {
        PreviewWidget cachedWidget = getCachedWidget(widgetType);
        if (cachedWidget == null) {
            return;
        }
        // Only widgets that are both preview-enabled and enabled are detached; the content view
        // leaves its container but stays on the widget.
        if (cachedWidget.previewEnabled && cachedWidget.isEnabled()) {
            WidgetContainer widgetContainer = cachedWidget.widgetContainer;
            if (widgetContainer != null) {
                widgetContainer.removeView(cachedWidget.contentView);
            }
            cachedWidget.clearPreviewing();
        }
    }

    public static PreviewWidget getCachedWidget(AssemType widgetType) {
        Object obj = widgetCache.get(widgetType);
        // The instanceof test also turns a missing entry into null.
        if (obj instanceof PreviewWidget) {
            return (PreviewWidget) obj;
        }
        return null;
    }

    public static void removeCachedWidget(KClassRef2 widgetClass) {
        if (widgetCache.containsKey(widgetClass)) {
            widgetCache.remove(widgetClass);
        }
    }

    public static void loadWidgetWithDependencies(KClassRef2 widgetClass, WidgetContainer widgetContainer, Set set) {
        PreviewWidgetVisibilityManager.widgetDependencies.put(widgetClass, set);
        PreviewWidgetVisibilityManager.registerWidget(widgetClass);
        try {
            PreviewWidget cachedWidget = getCachedWidget(widgetClass);
            if (cachedWidget == null) {
                // A new widget is cached before it is loaded, so it stays cached even if loading
                // or the foldable check fails.
                cachedWidget = (PreviewWidget) ClassResolver.resolve(widgetClass).newInstance();
                widgetCache.put(widgetClass, cachedWidget);
            }
            View contentView = cachedWidget.contentView;
            if (contentView == null) {
                WidgetManager manager = widgetManager;
                if (manager != null) {
                    LiveMode liveMode = null;
                    DataChannel channel = dataChannel;
                    if (channel != null) {
                        liveMode = (LiveMode) channel.get(LiveModeChannel.class);
                    }
                    // Always requests with true and ChannelModeMatcherAlt, whereas loadWidget
                    // takes the flag from its caller.
                    manager.loadPreviewWidget(widgetContainer, cachedWidget, true, liveMode, ChannelModeMatcherAlt.INSTANCE);
                }
            } else {
                cachedWidget.widgetContainer = widgetContainer;
                if (widgetContainer != null) {
                    widgetContainer.addView(contentView);
                }
                cachedWidget.registerPreview();
            }
            Function2<? super WidgetContainer, ? super PreviewWidget, Boolean> check = foldableCheck;
            // A failed foldable check throws here, but the catch below reports it, so this method
            // does not propagate it.
            if (check != null && (!check.invoke(widgetContainer, cachedWidget).booleanValue())) {
                throw new IllegalStateException("You must implement IFoldableWidget, when using widget in foldable area.");
            }
        } catch (Exception e) {
            ViewUtils5.reportException(e);
        }
    }

    public static PreviewWidget loadWidget(AssemType widgetType, WidgetContainer widgetContainer, AssemType[] dependencies, boolean z) {
        try {
            Set set = ArrayUtils.toSet(dependencies);
            PreviewWidgetVisibilityManager.widgetDependencies.put(widgetType, set);
            PreviewWidgetVisibilityManager.registerWidget(widgetType);
            PreviewWidget cachedWidget = getCachedWidget(widgetType);
            if (cachedWidget == null) {
                cachedWidget = (PreviewWidget) ClassResolver.resolve(widgetType).newInstance();
                widgetCache.put(widgetType, cachedWidget);
            }
            View contentView = cachedWidget.contentView;
            if (contentView == null) {
                WidgetManager manager = widgetManager;
                if (manager != null) {
                    DataChannel channel = dataChannel;
                    // The live mode is read from the static channel at call time; it is null when
                    // no channel is set.
                    manager.loadPreviewWidget(widgetContainer, cachedWidget, z, channel != null ? channel.get(LiveModeChannel.class) : null, ChannelModeMatcher.INSTANCE);
                }
            } else {
                cachedWidget.widgetContainer = widgetContainer;
                if (widgetContainer != null) {
                    widgetContainer.addView(contentView);
                }
                cachedWidget.registerPreview();
            }
            Function2<? super WidgetContainer, ? super PreviewWidget, Boolean> check = foldableCheck;
            // Unlike loadWidgetWithDependencies, a failed foldable check or a creation error
            // reaches the caller through sneakyThrow.
            if (check == null || check.invoke(widgetContainer, cachedWidget).booleanValue()) {
                return cachedWidget;
            }
            throw new IllegalStateException("You must implement IFoldableWidget, when using widget in foldable area.");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones from reflective instantiation, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
