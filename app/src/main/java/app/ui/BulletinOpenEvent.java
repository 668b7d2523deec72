/*
 * An immutable event that carries a bulletin id, a uuid and an integer event type. toString
 * renders all three fields, and post or postSticky hands the event to EventBus2 and then returns
 * it, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BulletinOpenEvent implements IEvent {

    public final String bbId;

    public final int eventType;

    public final String uuid;

    /**
     * The arguments come in the order id, uuid, type, which is not the order in which the fields
     * are declared.
     */
    public BulletinOpenEvent(String bbId, String uuid, int eventType) {
        this.bbId = bbId;
        this.uuid = uuid;
        this.eventType = eventType;
    }

    @Override
    public final String toString() {
        // For ("b1", "u1", 2) the text is BulletinOpenEvent(bbId='b1', uuid='u1', eventType=2); a
        // null id or uuid prints as null inside the quotes.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BulletinOpenEvent(");
        newBuilder.append("bbId='");
        newBuilder.append(this.bbId);
        newBuilder.append("', ");
        newBuilder.append("uuid='");
        newBuilder.append(this.uuid);
        newBuilder.append("', ");
        newBuilder.append("eventType=");
        newBuilder.append(this.eventType);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final IEvent post() {
        EventBus2.post((IEvent) this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky((IEvent) this);
        return this;
    }
}
