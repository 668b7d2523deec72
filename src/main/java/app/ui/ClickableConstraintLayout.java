/*
 * ConstraintLayout that is clickable from construction and, besides the usual click handling, runs
 * an optional Kotlin callback on each click while it is visible. performClick calls that callback
 * first, logs the callback and the visibility, then defers to the standard View click handling and
 * returns its result. setClickable is overridden to log each change before delegating.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableConstraintLayout extends ConstraintLayout implements EventClickable {
    public Function1<? super View, Unit> eventClickListener;

    public ClickableConstraintLayout(Context context, AttributeSet attrs) {
        // The two-argument form delegates with defStyleAttr 0, so no default style attribute
        // applies.
        this(context, attrs, 0);
    }

    public ClickableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Goes through the overridden setClickable, so construction itself writes one log entry.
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
    public void setClickable(boolean clickable) {
        Logger26.log("LiveHostSettingCustomConstraintLayout",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("setClickable:")
                        .append(' ')
                        .append(clickable)));
        super.setClickable(clickable);
    }

    @Override
    public final boolean isClickable() {
        return super.isClickable();
    }

    @Override
    public final boolean performClick() {
        // A hidden view skips the callback but still reaches super.performClick below.
        if (LiveUtilsKt.isVisible(this)) {
            Function1<? super View, Unit> listener = getEventClickListener();
            if (listener != null) {
                listener.invoke(this);
            }
        }
        Logger26.log("LiveHostSettingCustomConstraintLayout",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("performClick:")
                        .append(" eventClickListener: ")
                        .append(getEventClickListener())
                        .append(", visible: ")
                        .append(LiveUtilsKt.isVisible(this))));
        return super.performClick();
    }
}
