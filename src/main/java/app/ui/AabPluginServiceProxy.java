/*
 * Forwards every plugin-service call to one delegate chosen at construction: the implementation
 * found by the pluggable service lookup, or a DefaultAabPluginService when that lookup returns
 * null. The shared INSTANCE makes this choice once, when the class is first initialised, and a
 * different choice needs a new instance. Each method returns exactly what the delegate returns and
 * adds no caching or checks of its own.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.aab.plugin.api.IIMAabPluginService;

import java.util.concurrent.Future;

public final class AabPluginServiceProxy implements IIMAabPluginService {
    public final IIMAabPluginService delegate;

    public AabPluginServiceProxy() {
        IIMAabPluginService iIMAabPluginService = PluggableExtentionKt.pluggableSpiForReal(IIMAabPluginService.class);
        // The fallback keeps delegate non-null, so the forwarding methods below need no null
        // check.
        this.delegate = iIMAabPluginService == null ? new DefaultAabPluginService() : iIMAabPluginService;
    }

    @Override
    public final void preparePlugin(String str, boolean z) {
        this.delegate.preparePlugin(str, z);
    }

    @Override
    public final boolean isPluginAvailable(Context context, String str, boolean z) {
        return this.delegate.isPluginAvailable(context, str, z);
    }

    @Override
    public final boolean canLoadPlugin(boolean z, boolean z2) {
        return this.delegate.canLoadPlugin(z, z2);
    }

    @Override
    public final BootTask getBootTask() {
        return this.delegate.getBootTask();
    }

    @Override
    public final Future getDownloadFuture() {
        return this.delegate.getDownloadFuture();
    }

    @Override
    public final Object getPluginState() {
        return this.delegate.getPluginState();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.delegate.onActivityStarted(activity);
    }

    public static final AabPluginServiceProxy INSTANCE = new AabPluginServiceProxy();
}
