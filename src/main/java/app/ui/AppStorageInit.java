/*
 * Sets up app storage once a Context is available. The storage hook, obtained through
 * pluggableSpi, is called before and after KevaBuilder receives a KevaContextConfig callback. The
 * initialized flag is raised only after all three steps return. The hook is static and is also
 * read by KevaContextConfig and KevaLoadMonitor.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.KevaBuilder;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.tiktok.ttf.storage.task.IInitStorageHook;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppStorageInit {
    public static Context appContext;
    public static final AtomicBoolean initialized;
    public static final IInitStorageHook storageHook;

    static {
        UUID.randomUUID().toString();
        initialized = new AtomicBoolean(false);
        storageHook = PluggableExtentionKt.pluggableSpi(IInitStorageHook.class);
    }

    public static void init(Context context) {
        IInitStorageHook hook = storageHook;
        hook.LIZIZ(context);
        KevaBuilder.setKevaBuildConfigCallBack(new KevaContextConfig(context));
        hook.LJI(context);
        initialized.set(true);
    }
}
