package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the icon to VISIBLE when the second argument is non-null. Its value must be a Boolean.
 * The first argument is ignored.
 */
public final class LiveIconShowAltAction extends Lambda implements Function2 {

    public final LiveIconView icon;

    public LiveIconShowAltAction(LiveIconView liveIconView) {
        super(2);
        this.icon = liveIconView;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        OneShot event = (OneShot) obj2;
        if (event != null) {
            ((Boolean) event.value).booleanValue();
            ViewUtils5.applyVisibility(this.icon, View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
