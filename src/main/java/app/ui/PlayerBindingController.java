/*
 * Serves as the root host for the player. It owns one UIQuery and one PlayerBinder2, built from
 * the panel's player config and the view tree, and returns those same objects on every call.
 * bindHost and onStart do nothing until the view tree reports created, then act on the node
 * registered under PlayerViewNodeType.
 */
package app.ui;

/**
 * 播放中心微组件：为容器指定播放器查询与绑定器适配宿主。
 */
public final class PlayerBindingController implements FeedToolHost {

    public final ViewTreeManager viewTree;
    public final UIQuery query;
    public final PlayerBinder2 binder;

    public PlayerBindingController(PanelParams panelParams, ViewTreeManager viewTree) {
        this.viewTree = viewTree;
        this.query = new UIQuery(0);
        this.binder = new PlayerBinder2(panelParams.playerConfig, viewTree);
    }

    @Override
    public PlayerBinder2 getBinder() {
        return binder;
    }

    @Override
    public UIQuery getQuery() {
        return query;
    }

    @Override
    public void bindHost(FeedHostHolder holder) {
        if (!viewTree.created) return;
        ViewNode3 playerNode = viewTree.nodes.get(PlayerViewNodeType.class);
        if (playerNode != null) {
            // The node is bound to the holder before its state is updated and the host attached.
            viewTree.bindNode(playerNode, holder);
            viewTree.updateNodeState(playerNode, holder, false, false);
            viewTree.attachHost(playerNode, holder);
        }
    }

    @Override
    public void onStart() {
        if (!viewTree.created) return;
        ViewNode3 playerNode = viewTree.nodes.get(PlayerViewNodeType.class);
        if (playerNode != null) {
            // On start the player node is released, again only when the tree exists and holds that
            // node.
            ViewTreeManager.releaseNode(playerNode);
        }
    }
}
