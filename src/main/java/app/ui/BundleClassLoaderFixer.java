/*
 * Resets the class loader of a restored Bundle, and of each Bundle nested under the saved-state
 * registry entry, to the loader that loaded this class. Both restore callbacks inherited from
 * ActivityRefHolder route into fixBundleClassLoader. It acts only on API level 29 and while
 * ConfigMention.ENABLED gives true; otherwise the bundle is left as it was.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;

import com.bytedance.ies.foundation.activity.BaseActivity;

public final class BundleClassLoaderFixer extends ActivityRefHolder {

    /**
     * Key of the nested saved-state Bundle; each Bundle-valued entry inside it also gets the new
     * loader.
     */
    public final String savedStateRegistryKey = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    @Override
    public final void onBundleRestored(Bundle bundle) {
        fixBundleClassLoader(bundle);
    }

    @Override
    public final void onActivityBundleRestored(BaseActivity activity, Bundle bundle) {
        fixBundleClassLoader(bundle);
    }

    public final void fixBundleClassLoader(Bundle bundle) {
        if (Build.VERSION.SDK_INT== Build.VERSION_CODES.Q && bundle != null) {
            if((Boolean) ConfigMention.ENABLED.getValue()){
            System.err.println(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("bundle's classloader:").append(bundle.getClassLoader()).append(",now set it to ").append(BundleClassLoaderFixer.class.getClassLoader())));
            // The loader is set before getBundle reads the nested entry, so unparcelling resolves
            // classes through this loader.
            bundle.setClassLoader(BundleClassLoaderFixer.class.getClassLoader());
            Bundle castBundle = bundle.getBundle(savedStateRegistryKey);
            if (castBundle != null) {
                Iterable<String> keys = castBundle.keySet();
                if (keys != null) {
                    for (String key : keys) {
                        Object value;
                        try {
                            // Reading a value can unparcel the bundle and fail; any Exception or
                            // OutOfMemoryError becomes null, so that entry is skipped and the loop
                            // goes on.
                            value = castBundle.get(key);
                        }catch (Exception | OutOfMemoryError e) {
                            value=null;
                        }
                        if (value instanceof Bundle) {
                            Bundle castBundle2 = (Bundle) value;
                            if (castBundle2 != null) {
                                castBundle2.setClassLoader(BundleClassLoaderFixer.class.getClassLoader());
                            }
                        }
                    }
                }
            }
            }
        }
    }

}
