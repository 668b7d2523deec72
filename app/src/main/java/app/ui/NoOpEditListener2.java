/*
 * A LayoutBinder whose bindLayout does nothing: the view, the edit model and both callbacks are
 * ignored, so neither callback is ever invoked.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpEditListener2 implements LayoutBinder {
    @Override
    public void bindLayout(View view, VideoPublishEditModel videoPublishEditModel, Function1<? super Integer, Unit> callback, Function1<? super Integer, Unit> secondCallback) {
    }
}
