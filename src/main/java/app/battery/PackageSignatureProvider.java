/*
 * Returns the encoded bytes of the first signing certificate of the running app's package, or null
 * when none is listed. All execute arguments are ignored.
 */
package app.battery;

import shared.ViewUtils2;

public final class PackageSignatureProvider extends HookHandler {

    @Override
    public final Object execute(long nativeHandle, int hookVariant, String target, Object payload) {
        var context = AppContextHolder8.instance.context;
        var pm = context.getPackageManager();
        var pkgInfo = ViewUtils2.getPackageInfo(pm, context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES);
        if (pkgInfo.signatures != null && pkgInfo.signatures.length > 0) {
            return pkgInfo.signatures[0].toByteArray();
        }
        return null;
    }
}
