/*
 * Mutable holder implementing InviteButtonHost. It keeps a fixed context and three callbacks; each
 * setter stores its value, and each getter returns it unchanged.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InviteButtonState implements InviteButtonHost {
    public final Context context;
    /**
     * Stays null until setInviteClickListener is called, so readers must handle null.
     */
    public Function0<Unit> inviteClickListener;
    /**
     * Stored with a contravariant type, so a handler that accepts any supertype of SubscribeState
     * can be set.
     */
    public Function1<? super SubscribeState, Unit> subscribeChangeListener;
    /**
     * Holds a supplier, so a tracker is only obtained when the function is invoked. It is null
     * until set.
     */
    public Function0<InviteTracker> tracker;

    public InviteButtonState(Context context) {
        this.context = context;
    }

    @Override
    public final Context getCtx() {
        return this.context;
    }

    @Override
    public final Function0<Unit> getInviteClickListener() {
        return this.inviteClickListener;
    }

    @Override
    public final Function1<SubscribeState, Unit> getSubscribeChangeListener() {
        // This unchecked cast narrows the stored "? super" type to the interface's exact type. It
        // holds for callers that pass only SubscribeState values in.
        return (Function1<SubscribeState, Unit>) this.subscribeChangeListener;
    }

    @Override
    public final Function0<InviteTracker> getTracker() {
        return this.tracker;
    }

    @Override
    public final void setInviteClickListener(Function0<Unit> listener) {
        this.inviteClickListener = listener;
    }

    @Override
    public final void setSubscribeChangeListener(Function1<? super SubscribeState, Unit> listener) {
        this.subscribeChangeListener = listener;
    }

    @Override
    public final void setTracker(Function0<InviteTracker> tracker) {
        this.tracker = tracker;
    }
}
