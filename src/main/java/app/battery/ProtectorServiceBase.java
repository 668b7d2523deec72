/*
 * Base handler that gates three data operations behind a runtime permission check and dispatches
 * them by action code to abstract methods that subclasses implement. invoke unpacks the arguments
 * from an Object array and passes pkgName as the first argument of each. Other codes fall through
 * to the parent handler.
 */
package app.battery;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ProtectorServiceBase extends HookHandler {

    /**
     * Close that accepts null. An IOException is swallowed after a call to
     * UserInfoCache.getInstance, and the output variant below behaves the same way.
     */
    public static void closeInputStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
                UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            }
        }
    }

    public static void closeOutputStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
                UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
            }
        }
    }

    @Override
    public final Object invoke(int action, int subAction, long certFd, String pkgName, Object field) throws Throwable {
        var permission = (String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {});
        boolean allowed;
        try {
            var ctx = AppContextHolder8.instance.context;
            // The permission name comes from UserInfoCache.getInstance and is checked for this
            // process's own pid and uid. Any exception counts as denied, and a denial returns null
            // for every action.
            allowed = ctx.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        } catch (Throwable ignore) {
            allowed = false;
        }
        if (!allowed) {
            return null;
        }
        switch (action) {
            case 0x30001: {
                // field must be an Object array holding a byte array and then a String.
                // encryptBytes receives that String as its key argument ahead of the bytes.
                var args = (Object[]) field;
                var src = (byte[]) args[0];
                var keyParam = (String) args[1];
                return encryptBytes(pkgName, keyParam, src);
            }
            case 0x30002: {
                var keyParam = (String) ((Object[]) field)[0];
                return decryptValue(pkgName, keyParam);
            }
            case 0x30003: {
                var args = (Object[]) field;
                var src = (String) args[0];
                var keyParam = (String) args[1];
                return transformValues(pkgName, src, keyParam);
            }
            default:
                return super.invoke(action, subAction, certFd, pkgName, field);
        }
    }

    public abstract Object[] decryptValue(String skey, String encrypted);

    public abstract Object[] transformValues(String skey, String key, String inputHash);

    public abstract Object[] encryptBytes(String skey, String key, byte[] source);
}
