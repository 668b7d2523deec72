/*
 * Deferred action that applies a visibility value to a node tracked by a ViewTreeManager. The
 * values 4 and 8 take the node out of its node list and post the value as an update. Any other
 * value first removes the node from the list. Then, depending on display mode, it adds the node
 * back, hides it by posting 8, or hides every other listed node before adding it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemVisibilityUpdater implements Function0 {
    public final int visibility;
    public final ViewTreeManager manager;
    public final ViewNode3 node;

    public ItemVisibilityUpdater(int i, ViewTreeManager viewTreeManager, ViewNode3 viewNode3) {
        this.visibility = i;
        this.manager = viewTreeManager;
        this.node = viewNode3;
    }

    @Override
    public final Object invoke() {
        int i = this.visibility;
        ViewTreeManager viewTreeManager = this.manager;
        ViewNode3 viewNode3 = this.node;
        // 4 and 8 are handled alike: the node leaves its list before the update is posted.
        if (i == 4 || i == 8) {
            viewTreeManager.getNodeList(viewNode3).remove(viewNode3);
            viewTreeManager.postNodeUpdate(viewNode3, i);
        } else {
            ArrayList<ViewNode3> nodeList = viewTreeManager.getNodeList(viewNode3);
            // Because the node is removed first, the emptiness check sees the list without this
            // node.
            nodeList.remove(viewNode3);
            ItemDisplayMode itemDisplayModePickValidIdx = !nodeList.isEmpty() ? ItemDisplayMode.NONE : ItemDisplayMode.NONE;
            switch (itemDisplayModePickValidIdx) {
                case NONE:
                    viewTreeManager.addNode(viewNode3);
                    break;
                case SHOW:
                    viewTreeManager.addNode(viewNode3);
                    break;
                // REPLACE posts 8 for every node still listed, clears the list and then adds this
                // node.
                case REPLACE:
                    Iterator<ViewNode3> it = viewTreeManager.getNodeList(viewNode3).iterator();
                    while (it.hasNext()) {
                        viewTreeManager.postNodeUpdate(it.next(), 8);
                    }
                    viewTreeManager.getNodeList(viewNode3).clear();
                    viewTreeManager.addNode(viewNode3);
                    break;
                // HIDE posts 8 for this node and does not add it back, so it stays out of the
                // list.
                case HIDE:
                    viewTreeManager.postNodeUpdate(viewNode3, 8);
                    break;
                default:
                    // Any mode outside the four handled ones throws.
                    throw new UnmatchedBranchException();
            }
        }
        return Unit.INSTANCE;
    }
}
