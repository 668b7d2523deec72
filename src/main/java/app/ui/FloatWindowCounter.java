/*
 * Counts live-room events per type and shows one pending count at a time in a small container with
 * an icon and a plural label. Chat, member and gift messages go through onMessage to
 * increaseCount, which bumps a CounterState and calls refreshDisplay unless updates are paused;
 * refreshDisplay picks an entry by the priority list, draws it, zeroes its count and schedules
 * timeoutTask. Handler messages 1 and 2 clear the shown flags and pause updates on a repeating
 * cycle, and release clears all counts, timers and listeners.
 */
package app.ui;

import lambdas.SharedRunnable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FloatWindowCounter implements OnMessageListener, Handler.Callback {

    /**
     * Built on the main looper with this object as callback, so handleMessage and the delayed
     * timeoutTask run on the main thread.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper(), this);
    /**
     * Entry on screen now; while it is set, refreshDisplay leaves the container unchanged.
     */
    public CounterState currentState;
    /**
     * LinkedHashMap keyed by type; the initializer below fills one entry per type, and lookups of
     * any other key return null.
     */
    public final Map<Integer, CounterState> states = new LinkedHashMap<>();
    // invite, requests, gifts, comments, viewers
    public final List<Integer> order = ListUtils.listOf(new Integer[]{5, 4, 3, 2, 1});
    public final InteractCountReporter interactCountReporter = new InteractCountReporter(this);

    public DataChannel dataChannel;
    public View container;
    public LiveIconView icon;
    public ScalableTextView countText;
    /**
     * True between message 2 and the next message 1: counts still grow but the display is not
     * refreshed.
     */
    public boolean timedOut;
    public final SharedRunnable timeoutTask = new SharedRunnable(this, 144);
    public static final int INVALID_ID = 0;

    {
        states.put(1, new CounterState(1)); // viewers
        states.put(2, new CounterState(2)); // comments
        states.put(3, new CounterState(3)); // gifts
        states.put(4, new CounterState(4)); // requests
        states.put(5, new CounterState(5)); // invite
    }

    // Shows the first type in priority order that is not yet shown and has a pending count.
    public final void refreshDisplay() {
        // The first entry that is not yet shown and has a non-zero count ends the loop, whether or
        // not it gets displayed.
        for (int type : order) {
            CounterState state = states.get(type);
            if (state == null || state.shown) {
                continue;
            }
            state = states.get(type);
            if (state != null && state.count == 0) {
                continue;
            }
            // Each of types 1 to 5 reports a tag, loads its icon, sets its plural label with the
            // count both choosing the form and filling the text, and gives the container the same
            // background; types 4 and 5 share the tag multi.
            if (currentState == null) {
                currentState = states.get(type);
                Integer currentType = currentState != null ? currentState.type : null;
                if (currentType == null || currentType != 1) {
                    if (currentType == null || currentType != 2) {
                        if (currentType != null && currentType == 3) {
                            FloatWindowUtils.reportSmallWindowInfoShow("send_gift");
                            loadIcon("float_window_gifts_icon.png");
                            TextView label = countText;
                            if (label != null) {
                                label.setText(DisplayUtils.getQuantityStringFormatted(
                                        R.plurals.t7,
                                        currentState != null ? currentState.count : 0,
                                        currentState != null ? currentState.count : null));
                            }
                            View cont = container;
                            if (cont != null) {
                                cont.setBackgroundResource(R.drawable.ehn);
                            }
                            View cont2 = container;
                            if (cont2 != null) {
                                UIUtils.setVisibility(0, cont2);
                            }
                        } else if (currentType != null && currentType == 4) {
                            FloatWindowUtils.reportSmallWindowInfoShow("multi");
                            loadIcon("float_window_requests_icon.png");
                            TextView label = countText;
                            if (label != null) {
                                label.setText(DisplayUtils.getQuantityStringFormatted(
                                        R.plurals.t9,
                                        currentState != null ? currentState.count : 0,
                                        currentState != null ? currentState.count : null));
                            }
                            View cont = container;
                            if (cont != null) {
                                cont.setBackgroundResource(R.drawable.ehn);
                            }
                            View cont2 = container;
                            if (cont2 != null) {
                                UIUtils.setVisibility(0, cont2);
                            }
                        } else if (currentType != null && currentType == 5) {
                            FloatWindowUtils.reportSmallWindowInfoShow("multi");
                            loadIcon("float_window_invite_icon.png");
                            View cont = container;
                            if (cont != null) {
                                cont.setBackgroundResource(R.drawable.ehn);
                            }
                            TextView label = countText;
                            if (label != null) {
                                label.setText(DisplayUtils.getQuantityStringFormatted(
                                        R.plurals.t8,
                                        currentState != null ? currentState.count : 0,
                                        currentState != null ? currentState.count : null));
                            }
                            View cont2 = container;
                            if (cont2 != null) {
                                UIUtils.setVisibility(0, cont2);
                            }
                        }
                    } else {
                        FloatWindowUtils.reportSmallWindowInfoShow("comment");
                        loadIcon("float_window_comments_icon.png");
                        TextView label = countText;
                        if (label != null) {
                            label.setText(DisplayUtils.getQuantityStringFormatted(
                                    R.plurals.t6,
                                    currentState != null ? currentState.count : 0,
                                    currentState != null ? currentState.count : null));
                        }
                        View cont = container;
                        if (cont != null) {
                            cont.setBackgroundResource(R.drawable.ehn);
                        }
                        View cont2 = container;
                        if (cont2 != null) {
                            UIUtils.setVisibility(0, cont2);
                        }
                    }
                } else {
                    FloatWindowUtils.reportSmallWindowInfoShow("audience_enter");
                    loadIcon("float_window_viewers_icon.png");
                    TextView label = countText;
                    if (label != null) {
                        label.setText(DisplayUtils.getQuantityStringFormatted(
                                R.plurals.t_,
                                currentState != null ? currentState.count : 0,
                                currentState != null ? currentState.count : null));
                    }
                    View cont = container;
                    if (cont != null) {
                        cont.setBackgroundResource(R.drawable.ehn);
                    }
                    View cont2 = container;
                    if (cont2 != null) {
                        UIUtils.setVisibility(0, cont2);
                    }
                }

                // Zeroing once drawn means the next showing covers only later events: four chat
                // messages arriving while gifts are on screen show as 4 when comments are next
                // drawn.
                Map<Integer, CounterState> st = states;
                Integer key = currentState != null ? currentState.type : null;
                CounterState shown = st.get(key);
                if (shown != null) {
                    shown.count = 0;
                }

                // Schedules timeoutTask 5 seconds later on the main-thread handler; release
                // cancels it if still pending.
                AppUtils.postDelayed(5000L, handler, timeoutTask);
            }
            return;
        }
    }

    public final void increaseCount(int type, int amount) {
        // Type 6 counts nothing: it shows the issue notice with its own background, then
        // release(false) stops all counting and listening while the notice stays visible.
        if (type != 6) {
            CounterState state = states.get(type);
            // A type with no entry adds nothing but still triggers a refresh.
            if (state != null) {
                state.count += amount;
            }
            // While paused, counts keep growing and are drawn after the next message 1 refreshes
            // the display.
            if (timedOut) {
                return;
            }
            refreshDisplay();
            return;
        }
        FloatWindowUtils.reportSmallWindowInfoShow("issue");
        loadIcon("float_window_violation_icon.png");
        TextView label = countText;
        if (label != null) {
            // The notice shows a fixed string, not a count.
            label.setText(DisplayUtils.getStringResource(R.string.uie));
        }
        View cont = container;
        if (cont != null) {
            cont.setBackgroundResource(R.drawable.eho);
        }
        View cont2 = container;
        if (cont2 != null) {
            UIUtils.setVisibility(0, cont2);
        }
        release(false);
    }

    /**
     * Loads the named image into icon with center crop, using the same fixed key for every icon.
     */
    public final void loadIcon(String image) {
        ImageLoader.load(icon, "tiktok_live_broadcast_demand_8", image, ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * With hideView true the container is also hidden; release(false) keeps whatever is shown.
     */
    public final void release(boolean hideView) {
        // Resets every type's count and shown flag, so no earlier count survives.
        for (int t : order) {
            CounterState cs = states.get(t);
            if (cs != null) {
                cs.shown = false;
                cs.count = 0;
            }
        }
        BaseDataChannel channel = dataChannel;
        if (channel != null) {
            channel.VF2(this);
        }
        // Removing both cycle messages and the pending timeout keeps any queued handler work from
        // running after release.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacks(timeoutTask);
        DataChannel dc = dataChannel;
        if (dc != null) {
            // Listeners are looked up through the data channel, which is why dataChannel is
            // cleared only further down.
            IMessageManager manager = (IMessageManager) dc.cd0(MessageManagerKey.class);
            if (manager != null) {
                manager.removeMessageListener(MessageType.CHAT.getIntType(), this);
                manager.removeMessageListener(MessageType.MEMBER.getIntType(), this);
                manager.removeMessageListener(MessageType.GIFT.getIntType(), this);
            }
        }
        ServiceLocator.getService(IInteractService.class).E70(interactCountReporter);
        // Clearing currentState and timedOut lets the next refreshDisplay draw at once.
        dataChannel = null;
        currentState = null;
        timedOut = false;
        if (hideView) {
            View cont = container;
            if (cont != null) {
                ViewHider.hide(cont);
            }
        }
    }

    // Message 1 resets the shown flags and reschedules both messages; message 2 pauses display updates.
    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        // Codes other than 1 and 2 are consumed with no effect.
        if (i != 1) {
            if (i == 2) {
                this.timedOut = true;
            }
            return true;
        }
        // Clearing the shown flags makes every type eligible again for the refresh below.
        for (int t : order) {
            CounterState cs = states.get(t);
            if (cs != null) {
                cs.shown = false;
            }
        }
        this.timedOut = false;
        // Message 1 at 0 s schedules message 2 at 25 s, which pauses updates, and message 1 again
        // at 30 s, which resumes them, so each 30 s cycle has 5 paused seconds.
        AppUtils.sendEmptyMessageDelayed(1, 30000L, handler);
        AppUtils.sendEmptyMessageDelayed(2, 25000L, handler);
        refreshDisplay();
        return true;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        // Each counted message adds exactly one.
        if (iMessage instanceof ChatMessage) {
            increaseCount(2, 1);
            return;
        }
        if (iMessage instanceof MemberMessage) {
            // Only member action 1 counts as a viewer; other member actions are ignored.
            if (((MemberMessage) iMessage).action == 1) {
                increaseCount(1, 1);
                return;
            }
            return;
        }
        if (iMessage instanceof GiftMessage) {
            IGiftService giftService = ServiceLocator.getService(IGiftService.class);
            // The gift service's lookup is tried first, with the gift embedded in the message as
            // fallback.
            Gift gift = giftService.findGiftById(((GiftMessage) iMessage).giftId);
            if (gift == null) {
                gift = ((GiftMessage) iMessage).mGift;
            }
            if (gift != null) {
                // Combo messages with repeatEnd 0 and gifts of type 11 are skipped; a message
                // whose gift cannot be resolved at all is still counted.
                if (gift.combo && ((GiftMessage) iMessage).repeatEnd == 0) {
                    return;
                }
                if (gift.type == 11) {
                    return;
                }
            }
            increaseCount(3, 1);
        }
    }
}
