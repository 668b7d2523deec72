/*
 * Icon view that is clickable from construction and runs an optional Kotlin callback on each click
 * while visible, then logs and hands over to the standard click handling. Drawing failures are
 * passed to BitmapCrashChecker together with the view and then rethrown, so the failure still
 * reaches callers. Detaching from the window runs ViewCleaner on the view after the parent's own
 * detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableLiveIconView extends LiveIconView implements EventClickable {
    public Function1<? super View, Unit> eventClickListener;

    public ClickableLiveIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableLiveIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Invisible views skip the callback; super.performClick still runs and supplies the return
        // value.
        if (LiveUtilsKt.isVisible(this)) {
            Function1<? super View, Unit> listener = getEventClickListener();
            if (listener != null) {
                listener.invoke(this);
            }
        }
        Logger26.log("LiveHostSettingEventMonitorLiveIconView",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("performClick:").append(" eventClickListener: ").append(getEventClickListener())
                        .append(", visible: ").append(LiveUtilsKt.isVisible(this))));
        return super.performClick();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            // Rethrowing the same exception object keeps its original stack trace.
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }
}
