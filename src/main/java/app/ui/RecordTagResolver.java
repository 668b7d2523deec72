/*
 * Sorts prioritized tasks into three fixed tree-node tags. P0 goes to the register tag, P1 and P2
 * share the first-frame tag, and any other priority gets the not-executed tag. The nodes are
 * created once per resolver, so repeated calls return the same instances.
 */
package app.ui;

public final class RecordTagResolver {
    public final TreeNode registerTag = new TreeNode("record_register");
    public final TreeNode firstFrameTag = new TreeNode("record_first_frame");
    public final TreeNode notExecutedTag = new TreeNode("record_not_executed_node");

    public final TreeNode resolveTag(PriorityTask4 priorityTask4) {
        TaskPriority9 priority = priorityTask4.getPriority();
        // Switching on a null priority throws before any case is chosen.
        switch (priority) {
            case P0:
                return this.registerTag;
            case P1:
                return this.firstFrameTag;
            case P2:
                return this.firstFrameTag;
            default:
                return this.notExecutedTag;
        }
    }
}
