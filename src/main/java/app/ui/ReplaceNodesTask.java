/*
 * Replaces tagged effect nodes through the manager's effect wrapper, after posting one of two
 * handler runnables chosen by the audio flags. A nonzero replace result is reported to the
 * audio-recognize handler. run traces execute and swallows only throwables that
 * HookManager.findException accepts.
 */
package app.ui;

import Y.ARunnableS0S0130000_20;
import Y.ARunnableS105S0100000_20;

/** 替换带标签的特效节点,并按开关配置音频 graph。 */
public final class ReplaceNodesTask implements Runnable {
    public final EffectFilterManager manager;

    public final boolean audioGraphEnabled;
    public final boolean playbackEnabled;
    public final boolean recordEnabled;
    public final String[] oldNodes;
    public final int oldCount;
    public final String[] newNodes;
    public final int newCount;
    public final String[] tags;
    public final String errorInfo;

    public final void execute() {
        if (!manager.isValid()) {
            return;
        }

        // With any flag on, the graph runnable is posted and the wrapper's graph config is set
        // directly. With all three off, a different runnable built with code 180 is posted and the
        // config is left untouched.
        if (audioGraphEnabled || playbackEnabled || recordEnabled) {
            EffectFilterManager audio = manager;
            ViewUtils5.postRunnable(audio.handler,
                    new ARunnableS0S0130000_20(audio, audioGraphEnabled, playbackEnabled, recordEnabled, 1));
            manager.effectWrapper.setEffectAudioGraphCfg(audioGraphEnabled, playbackEnabled, recordEnabled);
        } else {
            EffectFilterManager audio = manager;
            ViewUtils5.postRunnable(audio.handler, new ARunnableS105S0100000_20(audio, 180));
        }

        // The replace runs after either branch; unlike ReplaceNodesWithTagsTask, no effect ids are
        // parsed from the tags first.
        int ret = manager.effectWrapper.composerReplaceNodesWithTags(oldNodes, oldCount, newNodes, newCount, tags);
        // Zero is success; any other code goes to onError with errorInfo.
        if (ret != 0) {
            manager.audioRecognizeHandler.onError(ret, errorInfo);
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("FilterManager@d45d.composerReplaceNodesWithTags$2");
        try {
            execute();
        } catch (Throwable th) {
            if (!HookManager.findException(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("FilterManager@d45d.composerReplaceNodesWithTags$2");
    }

    public ReplaceNodesTask(EffectFilterManager audio, boolean audioGraphEnabled, boolean playbackEnabled,
            boolean recordEnabled, String[] oldNodes, int oldCount, String[] newNodes, int newCount, String[] tags,
            String errorInfo) {
        this.manager = audio;
        this.audioGraphEnabled = audioGraphEnabled;
        this.playbackEnabled = playbackEnabled;
        this.recordEnabled = recordEnabled;
        this.oldNodes = oldNodes;
        this.oldCount = oldCount;
        this.newNodes = newNodes;
        this.newCount = newCount;
        this.tags = tags;
        this.errorInfo = errorInfo;
    }
}
