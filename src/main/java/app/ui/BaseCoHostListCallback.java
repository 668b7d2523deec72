/*
 * Base callback for a co-host list fetch, fixed to one invite section at construction; subclasses
 * handle success with list data, elapsed time and cache source, errors, or a no-data message.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;

public abstract class BaseCoHostListCallback {
    public final InviteSectionType section;

    public BaseCoHostListCallback(InviteSectionType inviteSectionType) {
        this.section = inviteSectionType;
    }

    public abstract void onError(Throwable th);

    public abstract void onNoData(String str);

    public abstract void onSuccess(RivalsListExtra rivalsListExtra, RivalsListsData rivalsListsData, String str, long j, CacheSource5 cacheSource5);
}
