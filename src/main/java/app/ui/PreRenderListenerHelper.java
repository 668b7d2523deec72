/*
 * Holds one static method that takes a pre-render listener and a string prefix.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

public final class PreRenderListenerHelper {

    public static void attachPreRender(OnPreRenderListener listener, String prefix) {
    }
}
