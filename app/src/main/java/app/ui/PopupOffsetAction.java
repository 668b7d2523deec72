/*
 * Two-argument function that forwards a fixed offset to a lifecycle listener's onOffsetChanged for
 * the given popup.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupOffsetAction extends Lambda implements Function2 {
    public final View view;
    public final float offset;

    @Override
    public Object invoke(Object target, Object popup) {
        ((PopupLifecycleListener3) target).onOffsetChanged((SparkPopup) popup, offset);
        return Unit.INSTANCE;
    }

    public PopupOffsetAction(View view, float offset) {
        // super(2) sets the arity to two, matching invoke's target and popup arguments.
        super(2);
        this.view = view;
        this.offset = offset;
    }
}
