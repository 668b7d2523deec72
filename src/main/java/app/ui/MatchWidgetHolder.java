/*
 * Wraps a MatchBaseWidget that may be null, passing it to the base class and keeping its own
 * reference, which getWidget returns. When a widget is given, the constructor calls its
 * provideDataChannel and then performs a view lookup by id.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchWidgetHolder extends MatchWidgetBase {
    public final MatchBaseWidget widget2;

    public MatchWidgetHolder(MatchBaseWidget matchBaseWidget) {
        super(matchBaseWidget);
        this.widget2 = matchBaseWidget;
        if (matchBaseWidget != null) {
            matchBaseWidget.provideDataChannel();
            matchBaseWidget.findViewById(R.id.cby);
        }
    }

    @Override
    public MatchBaseWidget getWidget() {
        return this.widget2;
    }
}
