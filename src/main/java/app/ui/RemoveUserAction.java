/*
 * Holds a uid and a GuestInfo and, when invoked with a LinkEventListener, passes them to
 * onGuestJoined and returns Unit, so it can be stored and run as a Kotlin Function1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveUserAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final GuestInfo guestInfo;
    public final long uid;
    
    public RemoveUserAction(RustLinkerBiz linkerBiz, long uid, GuestInfo guestInfo) {
        super(1);
        this.uid = uid;
        this.guestInfo = guestInfo;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.onGuestJoined(uid, guestInfo);
        return Unit.INSTANCE;
    }
}
