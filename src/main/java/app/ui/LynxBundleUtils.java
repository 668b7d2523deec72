/*
 * Keeps one LynxBundle per key in the shared LynxBundle.bundles map, and pulls a bundle name from
 * a URI's bundle query parameter.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.u;

public final class LynxBundleUtils {
    public static LynxBundle getOrCreate(Object key) {
        ArrayMap<Object, LynxBundle> map = LynxBundle.bundles;
        // Because this checks containsKey before get, a key that is explicitly mapped to null
        // returns null instead of creating a bundle.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        LynxBundle bundle = new LynxBundle(key);
        map.put(key, bundle);
        return bundle;
    }

    public static String getBundleName(Uri uri) {
        String bundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "bundle");
        // An absent or empty parameter yields the literal "unknow". Otherwise the name is what
        // u.LJJI returns for the value, "/template.js" and an empty string, or an empty string if
        // that result is null.
        if (TextUtils.isEmpty(bundle)) {
            return "unknow";
        }
        if (bundle != null) {
            String name = u.LJJI(bundle, "/template.js", "", false);
            if (name != null) {
                return name;
            }
        }
        return "";
    }
}
