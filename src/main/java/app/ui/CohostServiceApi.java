/*
 * Read and write access to co-host session data: status, pair info, link and user id lookups, the
 * quick co-host and direct IM models, seat count, owner, scene, start time, and the lock,
 * multi-host and RTC flags.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;

public interface CohostServiceApi {
    CoHostStatus getCoHostStatus();

    void setPairInfo(PairInfo pairInfo);

    PairInfo getPairInfo();

    long getLinkIdByUserId(long userId);

    QuickCoHostModel getCoHostModel();

    void setDirectImModel(JoinGroupDirectIMModel model);

    int getSeatCount();

    long getOwnerUserId();

    long getLinkedUserId(long linkId);

    CoHostScene getCohostScene();

    long getStartTime();

    boolean isLocked();

    boolean isMultiHostEnabled();

    boolean isRtcActive();
}
