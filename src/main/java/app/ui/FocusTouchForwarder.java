/*
 * Routes touches to the photo component's focus scope holder, but only while the camera layout is
 * disabled for the current short-video context.
 */
package app.ui;

import android.view.MotionEvent;

import app.focus.ScopeHolder;

public final class FocusTouchForwarder implements TouchEventListener6 {
    public final PhotoRecordComponent touchTarget;

    public FocusTouchForwarder(PhotoRecordComponent photoTouchTarget) {
        touchTarget = photoTouchTarget;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        boolean cameraLayoutEnabled = ShootContextUtils.isCameraLayoutEnabled(touchTarget.getShortVideoContext());
        // When the layout is enabled the event is dropped. Otherwise the holder is read through
        // delegate index 2 of PhotoRecordComponent, and the raw event x and y are passed as the
        // focus point.
        if (!cameraLayoutEnabled) {
            ((ScopeHolder) touchTarget.scopeHolderDelegate.getValue(touchTarget,
                    PhotoRecordComponent.delegatedProperties[2]))
                    .dispatchTouchPoint(event.getX(), event.getY());
        }
    }
}
