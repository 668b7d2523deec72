/*
 * Fills a segmented control under the captured root view with one segment per string in the list
 * it is invoked with, then shows the control only when there is more than one choice.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BindListAction extends LambdaBase implements Function2 {

    public final View rootView;

    public BindListAction(View view) {
        // Arity 2 matches the two arguments invoke receives; the first one, the receiver, is
        // ignored.
        super(2);
        this.rootView = view;
    }

    @Override
    public final Object invoke(Object receiver, Object items) {
        List<String> list = (List<String>)items;
        SegmentedControl3 control = (SegmentedControl3)rootView.findViewById(R.id.twd);
        for (String str : list) {
            // Segments are appended to whatever the control already holds; nothing here clears
            // existing segments first.
            control.addSegment(new TabItem5(str, null, 30));
        }
        // Shown for two or more items, gone for zero or one: a list of ["A"] adds one segment but
        // hides the control.
        LiveUtilsKt.setVisibleOrGone(control, list.size() >= 2);
        return Unit.INSTANCE;
    }
}
