/*
 * Resolves a raw resource ID by name in the app's own package and returns the given fallback i
 * when the name is null or empty, the lookup yields 0, or the lookup throws.
 */
package app.ui;

public final class ResourceLookup2 {
    public static final int getRawResourceId(int i, String name) {
        int result = i;
        if (name != null && name.length() != 0) {
            try {
                int idRes = PlatformCalls.getIdentifier(ResourceHelper4.getResources2(), name, "raw", ResourceHelper4.getAppContext().getPackageName());
                // A result of 0 means no match, so the fallback i is kept.
                if (idRes != 0) {
                    result = idRes;
                }
            } catch (Exception ex) {
                // The exception is passed to the handler and the fallback is returned.
                PlatformCalls.handleException(ex);
            }
        }
        return result;
    }
}
