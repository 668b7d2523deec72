/*
 * Queue task for a room notify message under the privilege business type. It reports a fixed
 * priority of 5, biz and scene of 0, the creation time given at construction, and whether the
 * message has a non-empty schema. dispatch hands the message to the supplied function, and onStart
 * and onUpdate do nothing.
 */
package app.ui;

import Y.AObjectS345S0100000_17;

import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;

import kotlin.jvm.functions.Function1;

public final class PrivilegeMessageTask extends ClickLogInfo {
    public final Long createTime;
    public final Function1<RoomNotifyMessage, Void> dispatcher;
    public final RoomNotifyMessage notifyMessage;

    public PrivilegeMessageTask(RoomNotifyMessage roomNotifyMessage, Long l, AObjectS345S0100000_17 aObjectS345S0100000_17) {
        this.notifyMessage = roomNotifyMessage;
        this.createTime = l;
        this.dispatcher = aObjectS345S0100000_17;
    }

    @Override 
    public final int getBiz() {
        return 0;
    }

    @Override 
    public final MessageType5 getBizType() {
        return MessageType5.PRIVILEGE;
    }

    @Override 
    public final long getCreateTime() {
        // Unboxing throws NullPointerException if the task was built with a null time.
        return this.createTime.longValue();
    }

    @Override 
    public final int getPriority() {
        return 5;
    }

    @Override 
    public final int getScene() {
        return 0;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onUpdate(int i) {
    }

    @Override 
    public final boolean hasSchema() {
        RoomNotifyMessage roomNotifyMessage = this.notifyMessage;
        // A null message, a null schema and an empty schema all count as no schema.
        if (roomNotifyMessage == null || roomNotifyMessage.schema == null || roomNotifyMessage.schema.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override 
    public final void dispatch() {
        this.dispatcher.invoke(this.notifyMessage);
    }
}
