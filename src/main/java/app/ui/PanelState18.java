/*
 * Groups mutable panel fields on a ChannelHolder: two flags starting false, a callback taking a
 * Long, a weak CoHostInviteCallback reference and two model holders.
 */
package app.ui;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelState18 extends ChannelHolder {
    public CohostOption callbackHolder;
    public boolean isDismissed;
    public boolean isShowing;
    public Function1<? super Long, Unit> callback;
    public WeakReference<CoHostInviteCallback> presenterRef;
    public StartCoHostEventModel refHolder;
}
