/*
 * Appends tagged effect nodes through the manager once it reports itself valid. When any of the
 * three audio flags is on, it first posts an audio-graph runnable to the manager's handler. run
 * wraps execute in a named trace section and swallows a throwable only when
 * HookManager.findException accepts it.
 */
package app.ui;

import Y.ARunnableS0S0130000_20;

/** 追加带标签的特效节点，需要时先配置音频 graph。 */
public final class AppendNodesTask implements Runnable {
    public final EffectFilterManager manager;
    public final boolean audioGraphEnabled;
    public final boolean playbackEnabled;
    public final boolean recordEnabled;
    public final String[] nodes;
    public final int count;
    public final String[] tags;
    public final String errorInfo;

    public final void execute() {
        // An invalid manager makes the task a no-op: nothing is posted, dispatched or configured.
        if (manager.isValid()) {
            boolean graph = audioGraphEnabled;
            if (graph || playbackEnabled || recordEnabled) {
                EffectFilterManager audio = manager;
                ViewUtils5.postRunnable(audio.handler,
                        new ARunnableS0S0130000_20(audio, graph, playbackEnabled, recordEnabled, 1));
            }
            manager.dispatchComposerNodes(nodes, count, tags, errorInfo, false);
            // This runs for every valid manager, even with all three flags false, so the wrapper's
            // graph config is written with the task's flags each time.
            manager.effectWrapper.setEffectAudioGraphCfg(audioGraphEnabled, playbackEnabled, recordEnabled);
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("FilterManager@d45d.composerAppendNodesWithTags$1");
        try {
            execute();
        } catch (Throwable th) {
            // Any other throwable is rethrown; endSection below is reached after a normal return
            // or a swallowed throwable.
            if (!HookManager.findException(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("FilterManager@d45d.composerAppendNodesWithTags$1");
    }

    public AppendNodesTask(EffectFilterManager audio, boolean audioGraphEnabled, boolean playbackEnabled,
            boolean recordEnabled, String[] nodes, int count, String[] tags, String errorInfo) {
        this.manager = audio;
        this.audioGraphEnabled = audioGraphEnabled;
        this.playbackEnabled = playbackEnabled;
        this.recordEnabled = recordEnabled;
        this.nodes = nodes;
        this.count = count;
        this.tags = tags;
        this.errorInfo = errorInfo;
    }
}
