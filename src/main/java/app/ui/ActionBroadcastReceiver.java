/*
 * Routes every broadcast to one of four behaviours picked by kind, each casting owner to the type
 * that behaviour needs. Each known kind first runs the same two steps: it may report an action
 * that is not on the whitelist, and it tells the network monitor about connectivity changes. Kind
 * 0 then toggles picture-in-picture muting on a live player. Kind 1 relaunches the custom tab
 * activity through a call guard. Kind 2 starts a foreground service, and kind 3 fires an
 * IntentSender.
 */
package app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.facebook.CustomTabMainActivity;
import com.ss.android.ugc.aweme.live.livehostimpl.BgBroadcastService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionBroadcastReceiver extends BroadcastReceiver {
    // Selects which behaviour onReceive runs; owner's type depends on it.
    public final int kind;
    /**
     * Its runtime type must match kind: LivePlayFragment for 0, CustomTabMainActivity for 1,
     * BgBroadcastService for 2, IntentSender for 3; a mismatch throws ClassCastException when a
     * broadcast arrives.
     */
    public Object owner;

    public ActionBroadcastReceiver(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Acts only on the "media_control" action; control_type 1 mutes the player under the "pip" tag
     * and marks PiP active, 2 unmutes and marks it inactive, and any other value (including a
     * missing extra, read as 0) does nothing.
     */
    public final void handleMediaControl(Intent intent) {
        if(intent != null && "media_control".equals(intent.getAction())) {
            int controlType = intent.getIntExtra("control_type", 0);
            switch(controlType) {
                case 1: {
                    PlayerController2 player = ((LivePlayFragment) this.owner).playerController;
                    // Returning here leaves PipState untouched and posts no event, so listeners
                    // never hear of a PiP change that the player did not get.
                    if(player == null) {
                        return;
                    }

                    player.setMute(true, "pip");
                    // The shared flag is set before the event is posted, so a subscriber that
                    // reads PipState sees the value matching the event.
                    PipState.getInstance().active = true;
                    EventBus14.getInstance().post(new PipStateEvent(true, false));
                    return;
                }
                case 2: {
                    PlayerController2 player = ((LivePlayFragment) this.owner).playerController;
                    if(player == null) {
                        return;
                    }

                    player.setMute(false, "pip");
                    PipState.getInstance().active = false;
                    EventBus14.getInstance().post(new PipStateEvent(false, false));
                }
            }
        }
    }

    /**
     * Builds an explicit intent back to CustomTabMainActivity with that activity's action and
     * copies a single string extra from the received intent.
     */
    public final void restartCustomTabActivity(Intent intent) {
        Intent newIntent = new Intent(((CustomTabMainActivity) this.owner), CustomTabMainActivity.class);
        newIntent.setAction(CustomTabMainActivity.LLILZLL);
        String extraKey = CustomTabMainActivity.LLILZ;
        String extraValue = null;
        // Any exception while reading the extra leaves extraValue null, and the null is still put
        // on the new intent.
        try {
            extraValue = intent.getStringExtra(extraKey);
        }
        catch(Exception ignored) {
        }

        newIntent.putExtra(extraKey, extraValue);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP: an existing instance in the task has
        // the activities above it finished and gets the intent through onNewIntent instead of
        // being recreated.
        newIntent.addFlags(0x24000000);

        Activity activity = (CustomTabMainActivity) this.owner;
        // The router monitor and IntentHelper both see the finished intent before the guard is
        // consulted.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, newIntent, "Context_startActivity_1");
        IntentHelper.prepare(newIntent, activity);
        EncodedString encoded = new EncodedString("dzBzEgQ7XM/eWlgqCzGRdYUQ8nFIuLj3nLdFsCAYNNOYgQ==", new String[] {"019e5"});
        CallGuard guard = new CallGuard();
        Object[] callArgs = {newIntent};
        CallInfo callInfo = new CallInfo(false, "(Landroid/content/Intent;)V", encoded);
        // preInvoke gets the target class, method name, receiver, argument array and signature,
        // and its result decides whether startActivity runs here.
        CallContext callContext = guard.preInvoke(0x2b5a, "com/facebook/CustomTabMainActivity", "startActivity", activity, callArgs, "void", callInfo);
        // When the guard takes over the call, the activity is not started directly.
        if(!callContext.isReflection) {
            activity.startActivity(newIntent);
            // The final flag tells runPostInvoke whether the activity was started directly (true)
            // or left to the guard (false).
            guard.runPostInvoke(0x2b5a, "com/facebook/CustomTabMainActivity", "startActivity", null, callArgs, activity, callInfo, true);
            return;
        }
        guard.runPostInvoke(0x2b5a, "com/facebook/CustomTabMainActivity", "startActivity", null, callArgs, activity, callInfo, false);
    }

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(final Context context, final Intent intent) {
        switch(this.kind) {
            case 0: {
                // A report is made only when logging is enabled, the intent is non-null, its
                // action is not in the whitelist entries and the "onBroadcastReceiverReceive" hook
                // is allowed.
                if(!ActivityProvider.isLoggingDisabled && intent != null) {
                    List<String> entries = ActionWhitelist.entries;
                    String action = intent.getAction();
                    if(!((ArrayList)entries).contains(action)) {
                        if(ActionWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                            ActionReporter.report();
                        }
                    }
                }

                // Connectivity changes are forwarded before the kind-specific work, so the monitor
                // updates even if that work fails.
                if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    NetworkMonitor2.onNetworkChanged();
                }

                this.handleMediaControl(intent);
                return;
            }
            case 1: {
                if(!ActivityProvider.isLoggingDisabled && intent != null) {
                    List<String> entries = ActionWhitelist.entries;
                    String action = intent.getAction();
                    if(!((ArrayList)entries).contains(action)) {
                        if(ActionWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                            ActionReporter.report();
                        }
                    }
                }

                if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    NetworkMonitor2.onNetworkChanged();
                }

                this.restartCustomTabActivity(intent);
                return;
            }
            // This kind ignores the action: every broadcast received starts the owner's foreground
            // work.
            case 2: {
                if(!ActivityProvider.isLoggingDisabled && intent != null) {
                    List<String> entries = ActionWhitelist.entries;
                    String action = intent.getAction();
                    if(!((ArrayList)entries).contains(action)) {
                        if(ActionWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                            ActionReporter.report();
                        }
                    }
                }

                if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    NetworkMonitor2.onNetworkChanged();
                }

                Map<String, Object> settings = AppConfig2.settings;
                ((BgBroadcastService) this.owner).startForegroundWrapper();
                return;
            }
            // Both branches send the owner with code 0 and no fill-in intent, callback or handler;
            // a connectivity change only adds the monitor call first, and a SendIntentException is
            // swallowed so onReceive returns normally.
            case 3: {
                if(!ActivityProvider.isLoggingDisabled && intent != null) {
                    List<String> entries = ActionWhitelist.entries;
                    String action = intent.getAction();
                    if(!((ArrayList)entries).contains(action)) {
                        if(ActionWhitelist.isAllowed("onBroadcastReceiverReceive")) {
                            ActionReporter.report();
                        }
                    }
                }

                if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    NetworkMonitor2.onNetworkChanged();
                    try {
                        ((IntentSender) this.owner).sendIntent(context, 0, null, null, null);
                    }
                    catch(IntentSender.SendIntentException ignored) {
                    }
                }
                else {
                    try {
                        ((IntentSender) this.owner).sendIntent(context, 0, null, null, null);
                    }
                    catch(IntentSender.SendIntentException ignored) {
                    }
                }

                return;
            }
            // An unknown kind does nothing at all, not even the whitelist reporting.
            default: {
                break;
            }
        }
    }
}
