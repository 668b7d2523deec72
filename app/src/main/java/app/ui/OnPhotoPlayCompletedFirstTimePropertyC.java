/*
 * Third property reference to CellEvents.onPhotoPlayCompletedFirstTime; get takes the CellEvents
 * receiver and returns its event field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnPhotoPlayCompletedFirstTimePropertyC extends PropertyReference1Impl {
    public static final OnPhotoPlayCompletedFirstTimePropertyC INSTANCE = new OnPhotoPlayCompletedFirstTimePropertyC();

    public OnPhotoPlayCompletedFirstTimePropertyC() {
        super(CellEvents.class, "onPhotoPlayCompletedFirstTime", "getOnPhotoPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object cellEvents) {
        // A receiver of another type throws ClassCastException, because the cast comes before the
        // field read.
        return ((CellEvents) cellEvents).onPhotoPlayCompletedFirstTime;
    }
}
