/*
 * Keeps the owning ExtraEffectNode's nodesAppended flag in step with composer events. Either
 * append callback logs the node paths and sets the flag true, and the remove callback logs them
 * and sets it false. ExtraEffectNode.onData reads that flag to decide whether frames go through
 * the effect engine.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

public final class ComposerNodeListener implements ComposerCallback {
    public final ExtraEffectNode owner;

    @Override
    public final void onComposerAppendNodes(String[] nodePaths) {
        AVLog.logKibana(4, "ExtraEffectNode", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onComposerAppendNodesWithTags nodePaths:").append(nodePaths)), null);
        this.owner.nodesAppended = true;
    }

    public ComposerNodeListener(ExtraEffectNode extraEffectNode) {
        this.owner = extraEffectNode;
    }

    @Override
    public final void onComposerAppendNodesWithTags(String[] nodePaths) {
        AVLog.logKibana(4, "ExtraEffectNode", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onComposerAppendNodesWithTags nodePaths:").append(nodePaths)), null);
        this.owner.nodesAppended = true;
    }

    @Override
    public final void onComposerRemoveNodes(String[] nodePaths) {
        AVLog.logKibana(4, "ExtraEffectNode", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onComposerRemoveNodes nodePaths:").append(nodePaths)), null);
        this.owner.nodesAppended = false;
    }

    /**
     * A reset leaves nodesAppended unchanged.
     */
    @Override
    public final void onComposerReset() {
    }
}
