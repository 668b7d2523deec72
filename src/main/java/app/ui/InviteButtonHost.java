/*
 * Holder contract for an invite button's context plus three replaceable callbacks. These are the
 * invite click action, the subscribe-state change handler and a supplier of the invite tracker,
 * each with its own getter and setter.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface InviteButtonHost {
    Context getCtx();
    Function0<Unit> getInviteClickListener();
    Function1<SubscribeState, Unit> getSubscribeChangeListener();
    Function0<InviteTracker> getTracker();
    void setInviteClickListener(Function0<Unit> function0);
    void setSubscribeChangeListener(Function1<? super SubscribeState, Unit> function1);
    void setTracker(Function0<InviteTracker> function0);
}
