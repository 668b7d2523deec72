/*
 * Returns a component protocol's scene; the protocol must be non-null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpComponentProtocol;

public final class FcpComponentSceneHelper {
    public static String protocolScene(FcpComponentProtocol protocol) {
        return protocol.getScene();
    }
}
