/*
 * Parses effect ids from the tags, then appends the tagged nodes through the manager's effect
 * wrapper. A nonzero result is reported to the audio-recognize handler. When notifyResult is set,
 * the result code also goes to the manager's message listener as message 4106. run traces execute
 * and rethrows any throwable that HookManager.findException does not accept.
 */
package app.ui;

/** 追加带标签的特效节点,需要时把结果通过消息 4106 通知监听者。 */
public final class AppendNodesWithTagsTask implements Runnable {
    public final EffectFilterManager manager;
    public final String[] tags;
    public final String[] nodes;
    public final int count;
    public final String errorInfo;
    public final boolean notifyResult;
    public final String message;

    public final void execute() {
        if (!manager.isValid()) {
            return;
        }
        // Effect ids are parsed before the append, even when the append then fails.
        manager.parseEffectId(tags);
        int nodesWithTags = manager.effectWrapper.composerAppendNodesWithTags(nodes, count, tags);
        // Zero is treated as success; any other value goes to onError with errorInfo, and the
        // notification below still fires.
        if (nodesWithTags != 0) {
            manager.audioRecognizeHandler.onError(nodesWithTags, errorInfo);
        }
        if (notifyResult) {
            EffectFilterManager audio = manager;
            String obj = message;
            MessageListener9 listener = audio.messageListener;
            if (listener != null) {
                MessageCodeProvider codeProvider = audio.messageCounter;
                // The raw result is sent either way. For example, an append returning 3 yields
                // (4106, code, 3, message); with no messageCounter the second argument is 0.
                listener.onMessageReceived(4106, codeProvider == null ? 0 : codeProvider.nextCode(), nodesWithTags, obj);
            }
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("FilterManager@d45d.composerAppendNodesWithTags$5");
        try {
            execute();
        } catch (Throwable th) {
            if (!HookManager.findException(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("FilterManager@d45d.composerAppendNodesWithTags$5");
    }

    public AppendNodesWithTagsTask(EffectFilterManager audio, String[] tags, String[] nodes, int count, String errorInfo,
            boolean notifyResult, String message) {
        this.manager = audio;
        this.tags = tags;
        this.nodes = nodes;
        this.count = count;
        this.errorInfo = errorInfo;
        this.notifyResult = notifyResult;
        this.message = message;
    }
}
