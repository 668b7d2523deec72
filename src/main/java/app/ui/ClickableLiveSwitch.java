/*
 * Switch built on SwitchView2, styled through a fixed theme attribute and clickable from
 * construction. Each performClick runs an optional Kotlin callback while the switch is visible,
 * logs the callback and the visibility, and then returns the result of the parent's click
 * handling.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableLiveSwitch extends SwitchView2 implements EventClickable {
    public Function1<? super View, Unit> eventClickListener;

    public ClickableLiveSwitch(Context context, AttributeSet attrs) {
        // The default style attribute is fixed here, so callers cannot supply their own.
        super(context, attrs, R.attr.epi);
        setClickable(true);
    }

    public Function1<View, Unit> getEventClickListener() {
        return (Function1<View, Unit>) eventClickListener;
    }

    @Override
    public void setEventClickListener(Function1<? super View, Unit> listener) {
        eventClickListener = listener;
    }

    @Override
    public final boolean performClick() {
        // The callback runs before super.performClick, ahead of the parent's click handling.
        if (LiveUtilsKt.isVisible(this)) {
            Function1<? super View, Unit> listener = getEventClickListener();
            if (listener != null) {
                listener.invoke(this);
            }
        }
        Logger26.log("LiveHostSettingEventMonitorLiveSwitch",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("performClick:").append(" eventClickListener: ").append(getEventClickListener())
                        .append(", visible: ").append(LiveUtilsKt.isVisible(this))));
        return super.performClick();
    }
}
