/*
 * Keva build config that sets the given context, the ported repo name, native load mode 2 and
 * multi-process native loading 1. It sets no monitor, executor or load optimization.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.KevaBuilder;

public final class KevaPortedConfig implements KevaBuilder.IKevaBuildConfig {
    public final Context context;

    public KevaPortedConfig(Context context) {
        this.context = context;
    }

    @Override
    public final void setKevaConfig(KevaBuilder kevaBuilder) {
        kevaBuilder.setContext(this.context);
        kevaBuilder.setPortedRepoName("aweme_ported_sp_repo");
        kevaBuilder.setIsLoadFromNative(2);
        kevaBuilder.setIsEnableMultiProcessLoadFromNative(1);
    }
}
