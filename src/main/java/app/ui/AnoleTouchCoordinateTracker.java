/*
 * Touch listener that records on a component which rendered widget was touched and where the press
 * and release happened, then logs the current values.
 */
package app.ui;

import android.view.MotionEvent;

public final class AnoleTouchCoordinateTracker implements AnoleTouchListener {
    public final UgenComponent state;

    public AnoleTouchCoordinateTracker(UgenComponent component) {
        this.state = component;
    }

    @Override
    public final void onTouch(RenderOutput cardOutput, MotionEvent motionEvent) {
        UgenComponent component = this.state;
        // Id and name are overwritten on every call, set to null when no card output is given, and
        // this happens even when the event is null.
        component.widgetId = cardOutput != null ? cardOutput.id : null;
        component.widgetName = cardOutput != null ? cardOutput.name : null;
        if (motionEvent != null) {
            // Action 0 (down) sets the press point and action 1 (up) sets the release point; moves
            // and other actions leave both untouched. A press at (10,20) followed by a release at
            // (12,22) leaves down=(10,20) and up=(12,22) until the next press.
            if (motionEvent.getAction() == 0) {
                this.state.downX = motionEvent.getX();
                this.state.downY = motionEvent.getY();
            } else if (motionEvent.getAction() == 1) {
                this.state.upX = motionEvent.getX();
                this.state.upY = motionEvent.getY();
            }
        }
        // The log is written after the update, so the pair this event didn't change still shows
        // values from earlier events.
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("updateCoordinate ugenClickId = ").append(this.state.widgetId).append(", ugenClickName = ").append(this.state.widgetName).append(" ,ugenWidgetDownX = ").append(this.state.downX).append(",ugenWidgetDownY = ").append(this.state.downY).append(",ugenWidgetUpX = ").append(this.state.upX).append(",ugenWidgetUpY = ").append(this.state.upY));
    }
}
