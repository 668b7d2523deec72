/*
 * Kotlin one-argument function that reports whether an edit model is in record mode, returning the
 * answer as a boxed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import kotlin.jvm.functions.Function1;

public final class RecordModeFunction extends LambdaBase implements Function1<VideoPublishEditModelKt, Boolean> {
    public RecordModeFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(VideoPublishEditModelKt it) {
        return Boolean.valueOf(it.isRecordMode());
    }
}
