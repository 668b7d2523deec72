/*
 * Dispatches a debounced click to one of six target-specific actions picked by kind, and other
 * kinds go to the superclass. Kind 0 sends a clear-location event through an add-date-and-location
 * page's host, kinds 1 and 2 call back a link row view's callback, and kinds 3 to 5 invoke a
 * three-argument callback with the clicked view. Every action does nothing when the view is null,
 * and target is cast to the type its kind expects.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationPage;

public class CallbackClickListener extends DebounceClickListener {
    /**
     * Final, so an instance always takes the same branch; the target given to the constructor must
     * match it, since a mismatched type makes the handler's cast throw ClassCastException.
     */
    public final int kind;
    public Object target;

    public CallbackClickListener(Object target, int kind) {
        super(700L);
        this.kind = kind;
        this.target = target;
    }

    public static final void addDateLocationOnClick(CallbackClickListener callbackClickListener, View view) {
        if (view != null) {
            AddDateAndLocationPage addDateAndLocationPage = (AddDateAndLocationPage) callbackClickListener.target;
            addDateAndLocationPage.getPageHost().sendEvent(ClearLocationEvent.INSTANCE);
        }
    }

    public static final void callbackOnClick(CallbackClickListener callbackClickListener, View view) {
        if (view != null) {
            // The target must be non-null here; only a null callback is skipped.
            TuxLinkRowCallback callback = ((TuxLinkRowView) callbackClickListener.target).getCallback();
            if (callback != null) {
                callback.onPrimaryClick();
            }
        }
    }

    public static final void clearOrCallbackOnClick(CallbackClickListener callbackClickListener, View view) {
        if (view != null) {
            // In CLEAR mode the click goes to the callback's end action, and in any other mode to
            // its primary action, as in kind 1.
            if (((TuxLinkRowView) callbackClickListener.target).mode == LinkMode.CLEAR) {
                TuxLinkRowCallback callback2 = ((TuxLinkRowView) callbackClickListener.target).getCallback();
                if (callback2 != null) {
                    callback2.onEndClick();
                }
            } else {
                TuxLinkRowCallback callback3 = ((TuxLinkRowView) callbackClickListener.target).getCallback();
                if (callback3 != null) {
                    callback3.onPrimaryClick();
                }
            }
        }
    }

    public static final void firstListenerOnClick(CallbackClickListener callbackClickListener, View view) {
        if (view != null) {
            ThreeArgCallback listener = (ThreeArgCallback) callbackClickListener.target;
            // Unlike kinds 0 to 2, a null target is allowed here and simply skips the call. Kinds
            // 4 and 5 run these same steps, also passing 1 and null as the last two arguments.
            if (listener != null) {
                listener.invoke(view, 1, null);
            }
        }
    }

    public static final void secondListenerOnClick(CallbackClickListener callbackClickListener, View view) {
        if (view != null) {
            ThreeArgCallback listener = (ThreeArgCallback) callbackClickListener.target;
            if (listener != null) {
                listener.invoke(view, 1, null);
            }
        }
    }

    public static final void thirdListenerOnClick(CallbackClickListener callbackClickListener, View view) {
        if (view != null) {
            ThreeArgCallback listener = (ThreeArgCallback) callbackClickListener.target;
            if (listener != null) {
                listener.invoke(view, 1, null);
            }
        }
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (kind) {
            case 0:
                addDateLocationOnClick(this, view);
                return;
            case 1:
                callbackOnClick(this, view);
                return;
            case 2:
                clearOrCallbackOnClick(this, view);
                return;
            case 3:
                firstListenerOnClick(this, view);
                return;
            case 4:
                secondListenerOnClick(this, view);
                return;
            case 5:
                thirdListenerOnClick(this, view);
                return;
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
