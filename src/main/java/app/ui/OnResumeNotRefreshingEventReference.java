/*
 * Singleton property reference that casts its argument to InboxSkylightListState and returns
 * getOnResumeNotRefreshingEvent(). It is registered as onResumeNotRefreshingEvent of type
 * AssemEvent, and any other argument type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class OnResumeNotRefreshingEventReference extends PropertyReference {
    public static final OnResumeNotRefreshingEventReference INSTANCE = new OnResumeNotRefreshingEventReference();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getOnResumeNotRefreshingEvent();
    }

    public OnResumeNotRefreshingEventReference() {
        super(InboxSkylightListState.class, "onResumeNotRefreshingEvent", "getOnResumeNotRefreshingEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
