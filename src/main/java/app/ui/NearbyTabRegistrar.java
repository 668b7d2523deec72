/*
 * Tab factory for the NEARBY tab type. getProtocol builds a new NearbyTabProtocol on every call.
 * The constructor writes one boolean into BoolStore2, the first time an instance is created in the
 * process.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.nearby.tab.NearbyTabProtocol;

public final class NearbyTabRegistrar extends BaseTabFactory {
    /**
     * Static, so it is shared by all instances; once set, it stays true for the life of the
     * process.
     */
    public static boolean registered;

    public NearbyTabRegistrar() {
        // Only the first construction writes the value, because registered is set right after.
        if (!registered){
            BoolStore2.put(ArrayLookup.get(156), true);
        }
        registered = true;
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.NEARBY;
    }

    @Override
    public final TopTabProtocol getProtocol() {
        return new NearbyTabProtocol();
    }
}
