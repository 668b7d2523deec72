/*
 * Function0 whose invoke looks up and returns the view with id z3g inside the given NameWidget, on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.NameWidget;

import kotlin.jvm.functions.Function0;

public final class NameWidgetViewFinder extends _0mlQ implements Function0 {
    public final NameWidget nameWidget;

    public NameWidgetViewFinder(NameWidget nameWidget) {
        super(0);
        this.nameWidget = nameWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.nameWidget.findViewById(com.ss.android.ugc.tiktok.lite.R.id.z3g);
    }
}
