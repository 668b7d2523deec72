/*
 * Call handler that copies the asset directory named by the method-name argument to the path given
 * by the payload's string form. It answers "OK" on success, and null when the copy fails or
 * anything throws, including a null payload.
 */
package app.ui;

import android.content.Context;

public final class AssetCopyHandler extends CallHandler {
    @Override
    public final Object invoke3(long callId, String assetPath, Object targetPath) {
        try {
            Context ctx = AppContextHolder3.instance.appContext;
            boolean ok = ServiceRegistrar.copyAssetDir(ctx, assetPath, targetPath.toString());
            return ok ? "OK" : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
