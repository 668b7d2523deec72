/*
 * Handles Handler messages for two owners chosen by type. For type 0, a publish heartbeat, message
 * codes reset the last-notify time, ping, or check for a timeout. For type 1, a video editor's
 * playback poller reports the current position to pending callbacks and queues itself again while
 * playing. Both handlers return true for every message they get, so the Handler treats each as
 * consumed; only an unknown type returns false.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageCallback3 implements Handler.Callback {
    public Object target;
    public final int type;

    public MessageCallback3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public static final boolean handleMessage0(MessageCallback3 self, Message message) {
        switch (message.what) {
            case 1: {
                // Code 1 restarts the timeout window from now and pings; code 2 restarts it
                // without pinging.
                PublishHeartbeatManager manager = (PublishHeartbeatManager) self.target;
                manager.startTime = System.currentTimeMillis();
                manager.ping();
                return true;
            }
            case 2: {
                ((PublishHeartbeatManager) self.target).startTime = System.currentTimeMillis();
                return true;
            }
            case 3: {
                // Timeout check: once the timeout has elapsed, the cancel callback decides whether pinging goes on.
                PublishHeartbeatManager manager = (PublishHeartbeatManager) self.target;
                long current = System.currentTimeMillis();
                if (current - manager.startTime >= (long) manager.timeoutMillis) {
                    // cancelled is the negation of the callback's result, so the log's result
                    // field prints exactly what the callback returned.
                    boolean cancelled = !manager.cancelCallback.invoke().booleanValue();
                    long current2 = System.currentTimeMillis();
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append("cancel current task because of timeout, current=");
                    StringBuilder sb2 = sb.append(current2);
                    StringBuilder sb3 = sb2.append(", lastNotifyTime=");
                    StringBuilder sb4 = sb3.append(manager.startTime);
                    StringBuilder sb5 = sb4.append(", timeoutDuration=");
                    StringBuilder sb6 = sb5.append(manager.timeoutMillis);
                    StringBuilder sb7 = sb6.append(", result=");
                    StringBuilder sb8 = sb7.append(!cancelled);
                    String msg = StringBuilderUtils.build(sb8);
                    ToolsLog.log(EffectLogLevel.INFO, "PublishHeartbeatManager", msg);
                    // The window advances by exactly one timeout rather than to now. For example,
                    // startTime 1000, timeout 5000 and a check at 6200 give a new startTime of
                    // 6000. A callback that returned true then ends this check without a ping,
                    // while false falls through to ping.
                    manager.startTime += (long) manager.timeoutMillis;
                    if (!cancelled) {
                        return true;
                    }
                }
                manager.ping();
                return true;
            }
        }
        return true;
    }

    public static final boolean handleMessage1(MessageCallback3 self, Message message) {
        // Code 100 with no player wrapper, and any other code, is swallowed without work.
        if (message.what == 100) {
            NleVideoEditor editor = (NleVideoEditor) self.target;
            if (editor.nleWrapper != null) {
                Iterator iterator = ((ArrayList) editor.pendingCallbacks).iterator();
                while (iterator.hasNext()) {
                    IndexCallback4 callback = (IndexCallback4) iterator.next();
                    PlayerSession3 wrapper = editor.nleWrapper;
                    if (wrapper == null) {
                        wrapper = null;
                    }
                    // Each pending callback gets the position divided by 1000 and narrowed to int,
                    // e.g. 12345678 becomes 12345; the position is read again for each callback.
                    callback.onIndex((int) (wrapper.getPlaybackController().getCurrentPosition() / 1000));
                }
                PlayerSession3 wrapper = editor.nleWrapper;
                if (wrapper == null) {
                    wrapper = null;
                }
                // The next poll is queued with the same code 100 only while the player is STARTED,
                // so pausing or stopping ends the loop until something posts 100 again.
                if (wrapper.getPlaybackController().getState() == NlePlayerState.STARTED) {
                    ViewUtils5.sendDelayed(100, 100L, editor.handler());
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0: return handleMessage0(this, message);
            case 1: return handleMessage1(this, message);
            default: return false;
        }
    }
}
