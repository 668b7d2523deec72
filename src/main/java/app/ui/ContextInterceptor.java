/*
 * Popup step that resumes a permission RequestChain: createContext builds a PopupRequest only for
 * a host activity context, and onPrepare installs a RouteTaskWrapper around the popup state
 * machine as the chain's listener before letting the chain proceed.
 */
package app.ui;

import android.content.Context;

public final class ContextInterceptor extends BasePopup {
    public final Context context;

    public final RequestChain chain;


    @Override
    public final void onPrepare(PopupRequest request, PopupStateMachine machine) {
        RequestChain requestChain = chain;
        RequestListener2 listener = requestChain != null ? requestChain.listener : null;
        // The previous listener is read into the wrapper before the field is overwritten; with a
        // null chain there is no previous listener and nothing proceeds.
        RouteTaskWrapper wrapper = new RouteTaskWrapper(machine, listener, 0);
        if (requestChain != null) {
            requestChain.listener = wrapper;
            requestChain.proceed();
        }
    }


    @Override
    public final int getPriority() {
        return 210;
    }

    @Override
    public final PopupRequest createContext() {
        final Context ctx = context;
        if (ctx instanceof HostActivity) {
            KeyboardHostActivity activity = (KeyboardHostActivity) ctx;
            if (activity != null) {
                return new PopupRequest(ctx, activity, null);
            }
        }

        // Any context that is not a HostActivity yields no request.
        return null;
    }


    public ContextInterceptor(RequestChain chain, Context context) {
        this.chain = chain;
        this.context = context;
    }
}
