/*
 * Click handler for an activity indicator. It routes the indicator's schema through the action
 * handler service using the indicator view's context, then runs the supplied callback. The schema
 * field is read at click time, so any value assigned to it after binding is the one that gets
 * handled.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndicatorClickListener implements View.OnClickListener {
    public final SpaceActivityIndicatorView view;
    public final SpaceActivityIndicator indicator;
    public final Function0<Unit> function;

    public IndicatorClickListener(SpaceActivityIndicatorView indicatorView, SpaceActivityIndicator indicator, Function0<Unit> action) {
        this.view = indicatorView;
        this.indicator = indicator;
        this.function = action;
    }

    @Override
    public final void onClick(View view) {
        ServiceLocator26.getService(IActionHandlerService.class).handle(this.view.getContext(), this.indicator.schema);
        this.function.invoke();
    }
}
