/*
 * Declares one callback that binds a view to a publish edit model and receives two functions, each
 * taking an integer, to call back with.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LayoutBinder {
    void bindLayout(
            final View view,
            final VideoPublishEditModel editModel,
            final Function1<? super Integer, Unit> func1,
            final Function1<? super Integer, Unit> func2
    );
}
