/*
 * Immutable carrier of the edit model and publish settings that both mob-save coroutines unpack,
 * field by field, into PublishEventReporter.reportMobSave.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditSnapshot {
    public final VideoPublishEditModel editModel;
    public final long startMs;
    public final long endMs;
    public final int publishType;
    public final boolean keepAudio;
    public final NLEModel nleModel;
    public final String sessionId;
    public final boolean autoSave;

    /**
     * Stores each argument reference as given, once; no field can change afterwards, and null
     * arguments are kept as null.
     */
    public PublishEditSnapshot(VideoPublishEditModel editModel, long startMs, long endMs, int publishType,
                               boolean keepAudio, NLEModel nleModel, String sessionId, boolean autoSave) {
        this.editModel = editModel;
        this.startMs = startMs;
        this.endMs = endMs;
        this.publishType = publishType;
        this.keepAudio = keepAudio;
        this.nleModel = nleModel;
        this.sessionId = sessionId;
        this.autoSave = autoSave;
    }
}
