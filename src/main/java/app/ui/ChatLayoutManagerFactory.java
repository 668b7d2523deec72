/*
 * Creates DynamicMarginLinearLayoutManager instances for a view, reversed by default. On first
 * use, the reverse flag is captured into a LayoutManagerConfig through double-checked locking on
 * the volatile config field, and every later call reuses that config.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.ui.recyclerview.DynamicMarginLinearLayoutManager;

public final class ChatLayoutManagerFactory implements ChatLayoutManagerProvider {
    public final boolean reverseLayout;
    public volatile LayoutManagerConfig config;
    public static final ReflectedProperty<Object>[] PROPERTIES = new ReflectedProperty[]{
        new ReflectedPropertyReference(ChatLayoutManagerFactory.class, "provider",
                "getProvider()Lcom/ss/android/ugc/aweme/im/ui/recyclerview/DefaultChatLinearLayoutManagerProvider;", 0)
    };

    public ChatLayoutManagerFactory() {
        // The no-argument form defaults to a reversed layout.
        this(true);
    }
    public ChatLayoutManagerFactory(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }
    @Override
    public final DynamicMarginLinearLayoutManager createLayoutManager(View view) {
        LayoutManagerConfig currentConfig = config;
        if (currentConfig == null) {
            synchronized (this) {
                // Re-reading under the lock means two racing first callers create only one config,
                // and because config is volatile, the published object is visible to other
                // threads.
                currentConfig = config;
                if (currentConfig == null) {
                    LayoutManagerConfig newConfig = new LayoutManagerConfig(reverseLayout);
                    currentConfig = newConfig;
                    config = newConfig;
                }
            }
        }
        // A new layout manager is built on every call; only the config is shared.
        return new DynamicMarginLinearLayoutManager(view, currentConfig.reverseLayout);
    }
}
