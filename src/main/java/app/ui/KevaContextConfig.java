/*
 * Configuration callback that KevaBuilder invokes. It sets the context, the load monitor, the
 * ported repo name and the native loading flags, and takes the executor and load optimization from
 * the shared storage hook. The hook's LJFF runs last with the builder, so any settings it changes
 * take effect.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.KevaBuilder;
import com.tiktok.ttf.storage.task.IInitStorageHook;

public final class KevaContextConfig implements KevaBuilder.IKevaBuildConfig {
    public final Context context;

    public KevaContextConfig(Context context) {
        this.context = context;
    }

    @Override
    public final void setKevaConfig(KevaBuilder object) {
        object.setContext(this.context);
        object.setMonitor(new KevaLoadMonitor());
        object.setPortedRepoName("aweme_ported_sp_repo");
        IInitStorageHook hook = AppStorageInit.storageHook;
        object.setExecutor(hook.LIZLLL(this.context));
        object.setEnableLoadOpt(hook.LJ(this.context));
        object.setIsLoadFromNative(2);
        object.setIsEnableMultiProcessLoadFromNative(1);
        hook.LJFF(object);
    }
}
