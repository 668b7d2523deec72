/*
 * Mutable holder that BulletinInfoAdapter.decode fills field by field before calling build. Each
 * field is a nullable wrapper or enum, so null marks a value never received, and build passes all
 * thirteen positionally, plus the gathered unknown fields, to BulletinInfo's constructor, so the
 * argument order must match it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.android.ugc.aweme.im.common.model.BulletinInfo;

public final class BulletinInfoBuilder extends Message.Builder<BulletinInfo, BulletinInfoBuilder> {
    public Long bulletinId;
    public String desc;
    public String bulletinName;
    public Long memberCnt;
    public String avatar;
    public EffectState5 status;
    public Long closedAt;
    public Long reopenBefore;
    public String ownerName;
    public Long ownerUserId;
    public String subscriberName;
    public Long subscriberUserId;
    public BulletinReplyStatus replyStatus;

    @Override
    public BulletinInfo build() {
        return new BulletinInfo(bulletinId, desc, bulletinName, memberCnt, avatar, status, closedAt, reopenBefore, ownerName, ownerUserId, subscriberName, subscriberUserId, replyStatus, buildUnknownFields());
    }
}
