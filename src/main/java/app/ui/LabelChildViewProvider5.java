/*
 * Zero-argument function that looks up one child view of a LabelContainerWidget on demand: invoke
 * calls findViewById on the held widget with R.id.tu2 and returns the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LabelChildViewProvider5 extends LambdaBase implements Function0 {
    public final LabelContainerWidget widget;

    public LabelChildViewProvider5(LabelContainerWidget labelContainerWidget) {
        super(0);
        this.widget = labelContainerWidget;
    }

    @Override
    public final Object invoke() {
        return widget.findViewById(R.id.tu2);
    }
}
