/*
 * Builds a tree of share-order nodes from one LongPressPanelState that every node in the tree
 * shares. Each node is keyed by a string, fetches its data through the state's LPPProtocol, and
 * reads its child keys from the state's structures map. buildChildren copies those keys into
 * children, creates a node for each key, recurses into that node, and passes it to adoptChild with
 * its position.
 */
package app.ui;

import com.ss.android.ugc.aweme.longpress.LPPProtocol;
import com.ss.android.ugc.aweme.longpress.LongPressStructure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LongPressNode extends AbstractShareNode implements ShareOrderNode {

    public final String key;
    public List<String> children;
    public final LongPressPanelState panelState;

    public LongPressNode(String key, LongPressPanelState panelState) {
        this.key = key;
        this.panelState = panelState;
        this.children = new ArrayList<>();
    }

    @Override
    public NodeKeyHolder getNodeData() {
        LPPProtocol protocol = panelState.protocol;
        // With no protocol there is no node data, so callers must handle a null result.
        if (protocol == null) return null;
        return protocol.LIZ(key);
    }

    @Override
    public LongPressPanelState getPanelState() {
        return panelState;
    }

    public void buildChildren() {
        LPPProtocol protocol = panelState.protocol;
        if (protocol != null) {
            // The node's key is stamped onto its protocol data before any children are built; this
            // step is skipped when the protocol is null.
            protocol.LIZ(key).setKey(key);
        }

        // 从 structures 获取当前节点的 children key 列表
        Map<String, LongPressStructure> structures = panelState.structures;
        LongPressStructure structure = structures != null ? structures.get(key) : null;
        List<String> childKeys = structure != null ? structure.children : null;
        // Taking a fresh copy keeps later edits to children off the structure's list. A missing
        // structure or child list gives an empty list, which ends the recursion at this node.
        this.children = childKeys != null ? new ArrayList<>(childKeys) : new ArrayList<>();

        // 递归构建子节点
        int index = 0;
        for (String childKey : this.children) {
            // Positions start at 0 and follow the order of the structure's child keys.
            final int position = index++;
            LongPressNode childNode = new LongPressNode(childKey, panelState);
            childNode.buildChildren();
            adoptChild(childNode, position);
        }

    }

    @Override
    public String getKey() {
        return key;
    }
}
