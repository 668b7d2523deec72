/*
 * Registers a fragment as a page with the Btm SDK during creation, passing a fixed identifier
 * string plus the caller's string.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.BtmSDK;

public final class PageRegistrar {
    public static final void registerPage(Fragment fragment, String str) {
        BtmSDK.INSTANCE.registerBtmPageOnCreate(fragment, "a2270.b76750", str);
    }
}
