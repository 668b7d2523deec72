/*
 * Connects a countdown callback to the message manager held in a DataChannel. The constructor
 * registers one listener for countdown messages and, through a sticky registration, for link-mic
 * fan-ticket messages. That listener sends countdown messages back into handleCountdownMessage,
 * which maps the message type to the started, cancelled or ended callback. Each of those calls
 * gets a record built from the message's content and operator info. release removes the listener
 * and drops both the channel and the callback, so later messages reach no callback. Subclasses may
 * override the message handling.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import alrelin.linkmic.common.LinkerMediaChangeOperator;

import webcast.data.multi_guest_play.CountdownContent;
import webcast.im.CountdownMessage;

public abstract class BaseCountdownChannel {
    /**
     * dataChannel and callback are not final because release sets both to null.
     */
    public DataChannel dataChannel;
    public final CountdownMessageListener2 messageListener;
    public CountdownCallback5 callback;

    /**
     * Registration happens only when the DataChannel and its message manager are both present. If
     * either is missing, no messages arrive, and release finds nothing to remove.
     */
    public BaseCountdownChannel(DataChannel dataChannel, CountdownCallback5 countDownCallback) {
        this.dataChannel = dataChannel;
        this.callback = countDownCallback;
        // The listener is created once before registration, so release can pass the same instance
        // to removeMessageListener.
        this.messageListener = new CountdownMessageListener2(this);
        // The field is copied to a local so that the null check and the lookup use the same
        // reference.
        final DataChannel localDataChannel = this.dataChannel;
        if (localDataChannel != null) {
            final IMessageManager iMessageManager = localDataChannel.get(MessageManagerKey.class);
            if (iMessageManager != null) {
                iMessageManager.addMessageListener(MessageType2.COUNTDOWN_MESSAGE.getIntType(), this.messageListener);
                // Fan-ticket messages use the sticky registration and countdown messages the plain
                // one; both go to the same listener.
                iMessageManager.addStickyMessageListener(MessageType2.LINK_MIC_FAN_TICKET_METHOD.getIntType(), this.messageListener);
            }
        }
    }

    /**
     * Undoes the constructor's registration. An exception from the lookup or the removal is logged
     * and swallowed, so the fields below are still cleared.
     */
    public final void release() {
        try {
            final DataChannel localDataChannel = this.dataChannel;
            if (localDataChannel != null) {
                final IMessageManager iMessageManager = localDataChannel.get(MessageManagerKey.class);
                if (iMessageManager != null) {
                    iMessageManager.removeMessageListener(this.messageListener);
                }
            }
        } catch (Exception e) {
            Logger26.logError(e);
        }
        // Every branch of handleCountdownMessage, and the fan-ticket path in the listener, reads
        // callback afresh. After this line they all skip their callback calls.
        this.dataChannel = null;
        this.callback = null;
    }

    /**
     * Logs every message first, then dispatches on messageType. Type 1 reports a start, 2 a cancel
     * and 3 an end, each only when both content and callback are non-null. Type 0 only logs a
     * warning, and any other value is dropped.
     */
    public void handleCountdownMessage(CountdownMessage countdownMessage) {
        PlayLogger.log("BaseMessageChannel", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("handleCountDownMessage")
                        .append(" messageId=").append(countdownMessage.getMessageId())
                        .append(" messageType=").append(countdownMessage.messageType)
        ), null, null);
        LinkerMediaChangeOperator operatorUserInfo = countdownMessage.operatorUserInfo;
        CountdownContent countdownContent;
        CountdownCallback5 currentCallback;
        switch (countdownMessage.messageType) {
            case 1:
                countdownContent = countdownMessage.countdownContent;
                // The callback is read once into a local, so the null check and the call use the
                // same reference.
                if (countdownContent != null && (currentCallback = this.callback) != null) {
                    currentCallback.onCountdownStarted(new CountdownRecord(countdownContent, false, operatorUserInfo, 10));
                }
                break;
            case 0:
                // The whole message is logged as a warning and no callback is called.
                Logger26.logWarning("BaseMessageChannel", StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("reportErrorMessage")
                                .append(" reason=").append("").append(" message=").append(countdownMessage)
                ));
                break;
            case 2:
                countdownContent = countdownMessage.countdownContent;
                if (countdownContent != null && (currentCallback = this.callback) != null) {
                    currentCallback.onCountdownCancelled(new CountdownRecord(countdownContent, false, operatorUserInfo, 10));
                }
                break;
            case 3:
                countdownContent = countdownMessage.countdownContent;
                if (countdownContent != null && (currentCallback = this.callback) != null) {
                    currentCallback.onCountdownEnded(new CountdownRecord(countdownContent, false, operatorUserInfo, 10));
                }
                break;
            default:
                break;
        }
    }
}
