/*
 * Keva build config that takes its context from an AppContextSource and sets the ported repo name
 * and native loading flags. It always turns load optimization on.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.KevaBuilder;

public final class KevaPortedConfigWithOpt implements KevaBuilder.IKevaBuildConfig {
    public final Context context;

    public KevaPortedConfigWithOpt(AppContextSource appContextSource) {
        this.context = appContextSource;
    }

    @Override
    public final void setKevaConfig(KevaBuilder kevaBuilder) {
        kevaBuilder.setContext(this.context);
        kevaBuilder.setPortedRepoName("aweme_ported_sp_repo");
        kevaBuilder.setEnableLoadOpt(true);
        kevaBuilder.setIsLoadFromNative(2);
        kevaBuilder.setIsEnableMultiProcessLoadFromNative(1);
    }
}
