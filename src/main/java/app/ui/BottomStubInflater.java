/*
 * Looks up the bottom ViewStub by id, saves it on the widget's bottomStub, then inflates it and
 * returns the inflated view.
 */
package app.ui;

import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.adapter.widget.bc.BcToggleInfoWidget;

import kotlin.jvm.functions.Function0;

public final class BottomStubInflater extends Lambda implements Function0 {
    public final BcToggleInfoWidget widget;

    public BottomStubInflater(BcToggleInfoWidget bcToggleInfoWidget) {
        super(0);
        this.widget = bcToggleInfoWidget;
    }

    @Override
    public Object invoke() {
        BcToggleInfoWidget bcToggleInfoWidget = this.widget;
        bcToggleInfoWidget.bottomStub = (ViewStub) bcToggleInfoWidget.findViewById(com.ss.android.ugc.tiktok.lite.R.id.m7n);
        // inflate removes the stub from its parent, so a later lookup by id finds nothing.
        return this.widget.bottomStub.inflate();
    }
}
