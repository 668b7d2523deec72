/*
 * Callable that logs the enter-publish-page event for a scene. It captures the scene and the flags
 * and strings given at construction. When called, it passes them with the scene's current edit
 * model to PublishMobHelper.mobEnterPublishPage inside a SectionTracer section. It always returns
 * null, so only the side effect matters.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import java.util.concurrent.Callable;

public final class MobEnterPublishPageTask implements Callable {
    public final boolean fromDraft;
    public final VideoPublishContainerScene scene;
    public final String source;
    public final boolean isResume;
    public final boolean isAutoSave;
    public final String enterFrom;

    /**
     * Argument order is scene, fromDraft, isResume, enterFrom, source, isAutoSave, with enterFrom
     * before source.
     */
    public MobEnterPublishPageTask(VideoPublishContainerScene videoPublishContainerScene, boolean z, boolean z2, String str, String str2, boolean z3) {
        this.scene = videoPublishContainerScene;
        this.fromDraft = z;
        this.isResume = z2;
        this.enterFrom = str;
        this.source = str2;
        this.isAutoSave = z3;
    }

    @Override
    public final Object call() {
        VideoPublishContainerScene videoPublishContainerScene = this.scene;
        boolean isFromDraft = this.fromDraft;
        boolean z = this.isResume;
        String enterFrom2 = this.enterFrom;
        String mSource = this.source;
        boolean z2 = this.isAutoSave;
        // getClass() throws on a null scene, so that case fails before the trace section begins.
        videoPublishContainerScene.getClass();
        SectionTracer.begin("VideoPublishContainerScene@d2f3.mobEnterPublishPage$1L");
        // The edit model is read at call time, not at construction, so the model the scene holds
        // when the task runs is the one logged.
        VideoPublishEditModel videoPublishEditModel = videoPublishContainerScene.editModel;
        PublishMobHelper.mobEnterPublishPage(videoPublishEditModel, isFromDraft, z, enterFrom2, mSource, z2);
        SectionTracer.end("VideoPublishContainerScene@d2f3.mobEnterPublishPage$1L");
        return null;
    }
}
