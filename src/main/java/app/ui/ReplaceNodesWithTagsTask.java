/*
 * Parses effect ids from the tags, then replaces the old tagged nodes with the new ones through
 * the manager's effect wrapper. A nonzero result is passed with errorInfo to the audio-recognize
 * handler. Nothing happens when the manager is invalid, and no audio graph is touched.
 */
package app.ui;

/** 替换带标签的特效节点，失败时上报错误。 */
public final class ReplaceNodesWithTagsTask implements Runnable {
    public final EffectFilterManager manager;
    public final String[] tags;
    public final String[] oldNodes;
    public final int oldCount;
    public final String[] newNodes;
    public final int newCount;
    public final String errorInfo;

    public final void execute() {
        if (manager.isValid()) {
            // Parsing runs before the replace and regardless of its result.
            manager.parseEffectId(tags);
            int nodes = manager.effectWrapper.composerReplaceNodesWithTags(oldNodes, oldCount, newNodes, newCount, tags);
            if (nodes != 0) {
                manager.audioRecognizeHandler.onError(nodes, errorInfo);
            }
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("FilterManager@d45d.composerReplaceNodesWithTags$1");
        try {
            execute();
        } catch (Throwable th) {
            // Any throwable that HookManager.findException does not accept is rethrown.
            if (!HookManager.findException(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("FilterManager@d45d.composerReplaceNodesWithTags$1");
    }

    public ReplaceNodesWithTagsTask(EffectFilterManager audio, String[] tags, String[] oldNodes, int oldCount,
            String[] newNodes, int newCount, String errorInfo) {
        this.manager = audio;
        this.tags = tags;
        this.oldNodes = oldNodes;
        this.oldCount = oldCount;
        this.newNodes = newNodes;
        this.newCount = newCount;
        this.errorInfo = errorInfo;
    }
}
