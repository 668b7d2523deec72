/*
 * Immutable event that reports how a subscribe or unsubscribe request for one bulletin board
 * turned out, sent through EventBus2 either normally or as a sticky event. Equality and hashing
 * use all three fields, so two events with the same id, direction and result are interchangeable,
 * for example when sticky delivery matches events.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.governance.eventbus.IEvent;

/** 订阅/取消订阅结果事件 */
public final class BulletinBoardSubscribeEvent implements IEvent {

    public final long bulletinBoardId;
    /**
     * True for a subscribe request and false for an unsubscribe request; isSuccess then says
     * whether that request worked.
     */
    public final boolean toSubscribe;
    public final boolean isSuccess;

    public BulletinBoardSubscribeEvent(long bulletinBoardId, boolean toSubscribe, boolean isSuccess) {
        this.bulletinBoardId = bulletinBoardId;
        this.toSubscribe = toSubscribe;
        this.isSuccess = isSuccess;
    }

    @Override
    public int hashCode() {
        // Chains the three field hashes with the usual multiply-by-31 step, so the hash stays
        // consistent with equals, which compares exactly these fields.
        int result = ViewUtils5.hashLong(bulletinBoardId);
        result = result * 31 + ViewUtils5.hashBoolean(toSubscribe);
        result = result * 31 + ViewUtils5.hashBoolean(isSuccess);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulletinBoardSubscribeEvent)) {
            return false;
        }
        BulletinBoardSubscribeEvent that = (BulletinBoardSubscribeEvent) other;
        if (bulletinBoardId != that.bulletinBoardId) {
            return false;
        }
        if (toSubscribe != that.toSubscribe) {
            return false;
        }
        if (isSuccess != that.isSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("BulletinBoardSubscribeEvent(bulletinBoardId=").append(bulletinBoardId)
                .append(", toSubscribe=").append(toSubscribe)
                .append(", isSuccess=").append(isSuccess).append(')'));
    }

    @Override
    public IEvent post() {
        // Returns this instance, so a caller can build, post and keep the event in one expression;
        // postSticky does the same.
        EventBus2.send(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
