/*
 * Predicate that accepts a scene only when no other activity is above the VoucherPopup host and
 * its screen-capture listener agrees to intercept; a null listener means no.
 */
package app.ui;

public final class InterceptingBackHandler extends StringPredicate {
    public final VoucherPopup host;

    public InterceptingBackHandler(VoucherPopup host) {
        this.host = host;
    }

    @Override // X.StringPredicate
    public final boolean test(String scene) {
        ScreenCaptureListener2 screenCaptureListener;
        return !this.host.isOtherActivityOnTop() && (screenCaptureListener = this.host.screenCaptureListener) != null && screenCaptureListener.shouldIntercept(scene);
    }
}
