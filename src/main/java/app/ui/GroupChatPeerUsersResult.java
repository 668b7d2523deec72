/*
 * Bridge result model holding the required peerUsers list of PeerUser entries; getter and setter
 * share the "peerUsers" key, and the handler fills it through the setter before onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@EmptyClassAnnotation
public interface GroupChatPeerUsersResult extends XBaseResultModel {
    @BridgeModelKey(
            keyPath = "peerUsers",
            isGetter = true,
            nestedClassType = PeerUser.class,
            required = true
    )
    List<PeerUser> getPeerUsers();

    @BridgeModelKey(
            keyPath = "peerUsers",
            isGetter = false,
            nestedClassType = PeerUser.class,
            required = true
    )
    void setPeerUsers(List<? extends PeerUser> value);
}
