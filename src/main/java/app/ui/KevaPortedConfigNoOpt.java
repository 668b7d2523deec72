/*
 * Keva build config that sets only the native loading flags and a context, with no ported repo
 * name. The context is first passed through AppUtils.getAppContext.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.KevaBuilder;

public final class KevaPortedConfigNoOpt implements KevaBuilder.IKevaBuildConfig {
    public final Context context;

    public KevaPortedConfigNoOpt(Context context) {
        this.context = context;
    }

    @Override
    public final void setKevaConfig(KevaBuilder kevaBuilder) {
        kevaBuilder.setContext(AppUtils.getAppContext(this.context));
        kevaBuilder.setIsLoadFromNative(2);
        kevaBuilder.setIsEnableMultiProcessLoadFromNative(1);
    }
}
