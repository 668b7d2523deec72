/*
 * Single-argument function that maps a VideoPublishEditModel to its pip resource paths, or to the
 * shared empty list when the editor model reports that pip is not used.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class PipResourcePathsGetter extends Lambda3 implements Function1 {
    public PipResourcePathsGetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The cast is unchecked, so an argument of any other type throws ClassCastException.
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) o;
        return !videoPublishEditModel.getEditorProModel().isPipUsed() ? EmptyList2.INSTANCE : videoPublishEditModel.getEditorProModel().getPipResourcePaths();
    }
}
