/*
 * Routes one four-argument add-to-cart result callback to one of three behaviours, chosen by kind.
 * Kinds 0 and 2 check the FavoriteConfig addCartOpt flag. When it is set, they launch a result
 * coroutine in the stored product-page view model. Otherwise they forward the result to a stored
 * callback, with an ExceptionUX taken from the third argument. Kind 1 instead copies three
 * arguments into ValueBox holders and resumes a stored continuation with the first argument. All
 * kinds share the four untyped fields, and each case casts them to its own types, so the
 * constructor used must match the kind.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import kotlin.Unit;

public class AddCartAction extends LambdaBase implements FourArgCallback {
    /**
     * Selects the case in invoke. Values other than 0, 1 and 2 make invoke return null instead of
     * Unit.INSTANCE.
     */
    public final int kind;

    public static final Object invokeCase0(AddCartAction action, Object p0, Object p1, Object p2, Object p3) {
        boolean addCartMonitorEnabled = ((Boolean)p0).booleanValue();
        Object errorMessage = p1;

        // The flag is read on every call, so changing it alters the path taken by later results
        // without rebuilding this object.
        if(FavoriteConfig.getInstance().addCartOpt) {
            PdpViewModel pdpViewModel = (PdpViewModel) action.model;

            // forceRefresh is set to true only on this path. The fallback path leaves the view
            // model untouched.
            pdpViewModel.forceRefresh = true;

            // The coroutine gets the view model, both stored views and the third argument. The
            // second and fourth arguments are not passed on this path.
            PdpAddToCartResultCoroutine job = new PdpAddToCartResultCoroutine(pdpViewModel, ((View) action.view), p2, ((View) action.secondView), null);
            LifecycleUtils2.launchInViewModel(pdpViewModel, EmptyCoroutineContext3.INSTANCE, job);
        }
        else {
            FourArgCallback callback = (FourArgCallback) action.callback;
            if(callback != null) {
                ExceptionUX exceptionUX = null;
                // The fourth argument received is dropped, and the callback's fourth argument is
                // rebuilt from the third. Anything other than a SkuPanelState there yields a null
                // ExceptionUX.
                if(p2 instanceof SkuPanelState) {
                    SkuPanelState state = (SkuPanelState)p2;
                    exceptionUX = (state == null ? null : state.exceptionUX);
                }

                boolean showErrorToast = addCartMonitorEnabled;
                // Argument order here is flag, message, original third argument, then the derived
                // ExceptionUX.
                callback.invoke(showErrorToast, errorMessage, p2, exceptionUX);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase1(AddCartAction action, Object p0, Object p1, Object p2, Object p3) {
        boolean value = ((Boolean)p0).booleanValue();
        ((ValueBox)action.model).element = p3;
        ((ValueBox)action.callback).element = p1;
        ((ValueBox)action.view).element = p2;

        // The boxes are filled before the continuation resumes, so code that runs after the resume
        // can read them. Example: invoke(true, "a", "b", "c") leaves the model, callback and view
        // boxes holding "c", "a" and "b", then resumes with true.
        Continuation continuation = (Continuation) action.secondView;
        Boolean boxedValue = value;
        Result.constructor_impl(boxedValue);
        continuation.resumeWith(boxedValue);
        return Unit.INSTANCE;
    }

    public static final Object invokeCase2(AddCartAction action, Object p0, Object p1, Object p2, Object p3) {
        boolean addCartMonitorEnabled = ((Boolean)p0).booleanValue();
        Object errorMessage = p1;

        if(FavoriteConfig.getInstance().addCartOpt) {
            SeaPdpViewModel seaPdpViewModel = (SeaPdpViewModel) action.model;

            // Mirrors kind 0 for a SeaPdpViewModel, except that the field set to true here is
            // addCartMonitorEnabled rather than forceRefresh.
            seaPdpViewModel.addCartMonitorEnabled = true;

            AddCartResultLambda lambda = new AddCartResultLambda(seaPdpViewModel, ((View) action.view), p2, ((View) action.secondView), null);
            LifecycleUtils2.launchInViewModel(seaPdpViewModel, EmptyCoroutineContext3.INSTANCE, lambda);
        }
        else {
            FourArgCallback callback = (FourArgCallback) action.callback;
            if(callback != null) {
                ExceptionUX exceptionUX = null;
                if(p2 instanceof SkuPanelState) {
                    SkuPanelState state = (SkuPanelState)p2;
                    exceptionUX = (state == null ? null : state.exceptionUX);
                }

                boolean showErrorToast = addCartMonitorEnabled;
                callback.invoke(showErrorToast, errorMessage, p2, exceptionUX);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                return invokeCase0(this, p0, p1, p2, p3);
            case 1:
                return invokeCase1(this, p0, p1, p2, p3);
            case 2:
                return invokeCase2(this, p0, p1, p2, p3);
            default: {
                return null;
            }
        }
    }

    public Object model;
    public Object callback;
    public Object view;
    public Object secondView;

    /**
     * Pairs with kind 2, whose case casts model to SeaPdpViewModel and callback, when not null, to
     * FourArgCallback.
     */
    public AddCartAction(SeaPdpViewModel seaPdpViewModel, FourArgCallback callback, View view, View secondView, int kind) {
        super(4);
        this.kind = kind;
        this.model = seaPdpViewModel;
        this.callback = callback;
        this.view = view;
        this.secondView = secondView;
    }

    /**
     * Pairs with kind 1, which casts model, callback and view to ValueBox and secondView to
     * Continuation.
     */
    public AddCartAction(ValueBox firstBox, ValueBox secondBox, ValueBox thirdBox, CancellableContinuation continuation, int kind) {
        super(4);
        this.kind = kind;
        this.model = firstBox;
        this.callback = secondBox;
        this.view = thirdBox;
        this.secondView = continuation;
    }

    /**
     * Pairs with kind 0, whose case casts model to PdpViewModel.
     */
    public AddCartAction(PdpViewModel pdpViewModel, FourArgCallback callback, View view, View secondView, int kind) {
        super(4);
        this.kind = kind;
        this.model = pdpViewModel;
        this.callback = callback;
        this.view = view;
        this.secondView = secondView;
    }
}
