/*
 * One-argument function that returns the edit model's duet flag, usable wherever a predicate over
 * VideoPublishEditModel is expected.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class DuetModeReader extends Lambda<Boolean> implements Function1<VideoPublishEditModel, Boolean> {
    @Override
    public Boolean invoke(VideoPublishEditModel model) {
        return model.isDuet();
    }

    public DuetModeReader() {
        super(1);
    }
}
