/*
 * Tracks which red-dot hints may show on the current live page and keeps all of its state in
 * static fields. init records the page, resets every RedDotType, clears the previous session,
 * subscribes to the message notify config and binds the page's DataChannel. loadRedDots then
 * filters the RedDotType values into visibleRedDots, and launchShowJob starts a RedDotShowTask in
 * the owner's lifecycle scope. The check methods are gates that log an INTERCEPT entry when they
 * return false, and hide posts invisible RedDotEvents on the current page's channel. The per-page
 * channel, red-dot map and pending dot live in pageStates, keyed by currentPageName.
 */
package app.ui;

import Y.LiveCallbackDispatcher2;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.uikit.reddot.RedDotManager$observeLifeCycle$1;
import com.bytedance.android.live.uikit.reddot.RedDotStatusChangeEvent;
import com.bytedance.android.live.uikit.uisetting.MessageNotifyConfig;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformRedDotConfig;
import com.bytedance.android.livesdk.livesetting.other.LiveMessagePlatformCommonPreferenceRedDotSetting;
import com.bytedance.android.livesdk.model.LiveRedDotDebugConfig;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostUser;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.JobSupport;

public final class PageEventTracker {
    public static boolean started;
    /**
     * The page whose PageState10 the getCurrent accessors, loadRedDots and hide read. init sets it
     * before doing anything else.
     */
    public static PageEventType currentPageName;
    /**
     * Subscription to the message notify config observable, made in init and disposed by
     * clearState.
     */
    public static DisposableTask subscription;
    /**
     * hide compares against this dot, and a hidden dot equal to it is not recorded as the page's
     * pending red dot. clearState resets it to null.
     */
    public static RedDotType currentRedDot;
    /**
     * Job started by launchShowJob. Each new launch first calls LIZ on the previous job.
     */
    public static LaunchedJob showJob;
    public static LaunchedJob pendingJob;
    public static final PageEventTracker INSTANCE = new PageEventTracker();
    public static String currentRoomId = "";
    public static String currentOwnerId = "";
    public static String currentLiveModeName = "";
    /**
     * Red dots allowed on the current page, replaced as a whole by loadRedDots. While this list is
     * empty, launchShowJob does nothing.
     */
    public static List<? extends RedDotType> visibleRedDots = EmptyItemList.INSTANCE;
    /**
     * Types whose isGuide is true, rebuilt from every RedDotType on each loadRedDots call.
     */
    public static final List<RedDotType> guideRedDots = new ArrayList<>();
    /**
     * One PageState10 per page, created lazily by bindChannel and kept across init calls.
     */
    public static final HashMap<PageEventType, PageState10> pageStates = new HashMap<>();
    /**
     * Read once from host services when the class is initialized; checkNewUser uses it.
     */
    public static final boolean isNewUser = ((IHostUser) ServiceLocator.getService(IHostUser.class)).isNewUser();
    /**
     * Short version code that checkLifetime compares with each dot's recorded first-show version.
     */
    public static final int appVersionCode = ((IHostAppContext) ServiceLocator.getService(IHostAppContext.class)).getShortVersionCode();
    public static final SpannableStringBuilder logDebugBuilder = new SpannableStringBuilder();
    /**
     * Enables the debug overrides in checkLifetime and checkNewUser, and enables all logDebug
     * output.
     */
    public static final boolean isLocalTest = ((IHostAppContext) ServiceLocator.getService(IHostAppContext.class)).isLocalTest();
    /**
     * Emptied by clearState. hide removes both the hidden dot and its out-layer dots from it.
     */
    public static final HashSet<RedDotType> shownRedDots = new HashSet<>();
    public static final HashSet<RedDotType> consumedRedDots = new HashSet<>();
    public static final HashSet<String> shownRoomIds = new HashSet<>();
    public static final HashMap<String, Set<String>> shownRedDotsMap = new HashMap<>();

    /**
     * Resets per-session tracking. It disposes the config subscription, calls LIZ on both jobs
     * without nulling those fields, and empties the shown and consumed sets. pageStates,
     * visibleRedDots and currentPageName are left as they are.
     */
    public static void clearState() {
        DisposableTask task = subscription;
        if (task != null) {
            task.dispose();
        }
        subscription = null;
        JobSupport support = pendingJob;
        if (support != null) {
            support.LIZ(null);
        }
        JobSupport support1 = showJob;
        if (support1 != null) {
            support1.LIZ(null);
        }
        shownRedDots.clear();
        shownRedDotsMap.clear();
        consumedRedDots.clear();
        currentRedDot = null;
    }

    /**
     * Each getCurrent accessor looks up currentPageName in pageStates and returns null when that
     * page has no state yet, for example before bindChannel has run for it.
     */
    public static HashSet getCurrentPageIds(PageEventTracker tracker) {
        PageState10 state = pageStates.get(currentPageName);
        if (state != null) {
            return state.pageIds;
        }
        return null;
    }

    public static ConcurrentHashMap getCurrentRedDotMap(PageEventTracker tracker) {
        PageState10 state = pageStates.get(currentPageName);
        if (state != null) {
            return state.redDots;
        }
        return null;
    }

    public static DataChannel getCurrentDataChannel(PageEventTracker tracker) {
        PageState10 state = pageStates.get(currentPageName);
        if (state != null) {
            return state.channel;
        }
        return null;
    }

    /**
     * Passes while a dot is within its lifetime, counted as 100 version-code steps per lifetime
     * unit from the version recorded at first show. Example: with lifetime 3, a recorded first
     * show of "3000" and appVersionCode 3210, the difference is 210, which is below 300, so the
     * dot passes; at 3300 it fails and is logged.
     */
    public final boolean checkLifetime(RedDotType redDotType) {
        Integer num;
        LiveMessagePlatformRedDotConfig liveMessagePlatformRedDotConfig = redDotType.getLiveMessagePlatformRedDotConfig();
        int lifetime = liveMessagePlatformRedDotConfig.getLifetime();
        // In local test builds, a per-id lifetime from the debug config replaces the server value.
        // A null entry keeps the server value.
        if (isLocalTest) {
            SettingKey settingKey = RedDotConfig.DEBUG_CONFIG;
            if (((LiveRedDotDebugConfig) settingKey.getValue()).debugVersionLifeTimes.containsKey(redDotType.getCurrentId())) {
                Map<String, Integer> hashMap = ((LiveRedDotDebugConfig) settingKey.getValue()).debugVersionLifeTimes;
                String currentId = redDotType.getCurrentId();
                Integer num2 = hashMap.get(currentId);
                if (num2 != null) {
                    num = num2;
                } else {
                    num = Integer.valueOf(lifetime);
                }
                lifetime = num.intValue();
            }
        }
        // A lifetime of zero means there is no limit.
        if (!(lifetime != 0)) {
            return true;
        }
        SettingKey settingKey2 = RedDotConfig.FIRST_SHOW_VERSIONS;
        // A dot that has never been shown has no recorded version and passes.
        if (!((Map) settingKey2.getValue()).containsKey(redDotType.getCurrentId())) {
            return true;
        }
        int i = appVersionCode;
        if (((Map) settingKey2.getValue()).containsKey(redDotType.getCurrentId())) {
            int i2 = 0;
            Object obj = ((Map) settingKey2.getValue()).get(redDotType.getCurrentId());
            if (obj == null) {
                obj = "";
            }
            // A missing or unparseable recorded version counts as 0, so the whole appVersionCode
            // is compared with lifetime * 100.
            Integer intOrNull = NumberParser.parseIntOrNull((String) obj);
            if (intOrNull != null) {
                i2 = intOrNull.intValue();
            }
            if (i - i2 < lifetime * 100) {
                return true;
            }
        }
        logDebug(redDotType, "show failed, life_time has expired", "INTERCEPT", null);
        return false;
    }

    /**
     * Blocks new users unless the dot has must-show priority and is not flagged newUserBlock. In
     * local test builds, ids listed in closeNewUser pass before that rule is checked.
     */
    public final boolean checkNewUser(RedDotType redDotType) {
        if (isLocalTest && RedDotConfig.DEBUG_CONFIG.getValue().closeNewUser.contains(redDotType.getCurrentId())) {
            return true;
        }
        if (isNewUser && (redDotType.getLiveMessagePlatformRedDotConfig().getNewUserBlock() || redDotType.getLiveMessagePlatformRedDotConfig().getPriority() != RedDotPriority.PRIORITY_MUST_SHOW.getPriority())) {
            logDebug(redDotType, "show failed, current user is New User", "INTERCEPT", null);
            return false;
        }
        return true;
    }

    /**
     * Fails once the dot's current id is in the persisted CONSUMED_IDS set.
     */
    public final boolean checkConsumed(RedDotType redDotType) {
        if (!RedDotConfig.CONSUMED_IDS.getValue().contains(redDotType.getCurrentId())) {
            return true;
        }
        logDebug(redDotType, "show failed, has consumed", "INTERCEPT", null);
        return false;
    }

    /**
     * Passes only when the dot reports isValid and the common preference setting returns a
     * non-null value for it. Any other case logs an invalid intercept.
     */
    public final boolean checkValid(RedDotType redDotType) {
        boolean z;
        if (redDotType.isValid()) {
            LiveMessagePlatformCommonPreferenceRedDotSetting liveMessagePlatformCommonPreferenceRedDotSetting = LiveMessagePlatformCommonPreferenceRedDotSetting.INSTANCE;
            if (liveMessagePlatformCommonPreferenceRedDotSetting.getValue(redDotType) != null) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                return true;
            }
        }
        logDebug(redDotType, "show failed, invalid", "INTERCEPT", null);
        return false;
    }

    /**
     * Hides a dot on the current page. It posts an invisible RedDotEvent on the page's channel
     * under RedDotStatusChangeEvent, drops the dot from shownRedDots, and does the same for each
     * dot whose current id appears in the hidden dot's out-layer list. When no channel is bound,
     * only the set changes.
     */
    public final void hide(RedDotType redDotType) {
        DataChannel channel = getCurrentDataChannel(INSTANCE);
        if (channel != null) {
            channel.post(RedDotStatusChangeEvent.class, new RedDotEvent(redDotType, false));
        }
        shownRedDots.remove(redDotType);
        // A non-assets dot with positive priority that is not currentRedDot is remembered as the
        // page's pendingRedDot, replacing any earlier one.
        if (!redDotType.isAssetsRedDot() && redDotType.getLiveMessagePlatformRedDotConfig().getPriority() > 0 && currentRedDot != redDotType) {
            PageState10 state = pageStates.get(currentPageName);
            if (state != null) {
                state.pendingRedDot = redDotType;
            }
        }
        // Every RedDotType is scanned, so out-layer ids that match no type are ignored.
        for (RedDotType redDotType2 : RedDotType.values()) {
            List<String> outLayerList = redDotType.getLiveMessagePlatformRedDotConfig().getOutLayerList();
            if (outLayerList != null && outLayerList.contains(redDotType2.getCurrentId())) {
                DataChannel channel1 = getCurrentDataChannel(INSTANCE);
                if (channel1 != null) {
                    channel1.post(RedDotStatusChangeEvent.class, new RedDotEvent(redDotType2, false));
                }
                shownRedDots.remove(redDotType2);
            }
        }
        if (isLocalTest) {
            logDebug(redDotType, "hide", "DISMISS", null);
        }
    }

    /**
     * Restarts the show task only when visibleRedDots is non-empty. LIZ is called on the previous
     * job, then a RedDotShowTask is launched in the owner's lifecycle scope. With a null owner,
     * showJob becomes null.
     */
    public static void launchShowJob(PageEventTracker tracker, LifecycleOwner owner) {
        if (!visibleRedDots.isEmpty()) {
            JobSupport support = showJob;
            LaunchedJob job = null;
            if (support != null) {
                support.LIZ(null);
            }
            if (owner != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
                if (lifecycleScope != null) {
                    job = CoroutineLauncher.launch(lifecycleScope, null, null, new RedDotShowTask(false, null), 3);
                }
            }
            showJob = job;
        }
    }

    /**
     * Attaches a channel to a page's state and clears its red-dot map and page ids, so a rebind
     * starts empty. The room, owner and mode values are refreshed from the channel's Room. Without
     * a Room the previous values stay, and a room with no owner gives an owner id of "0".
     */
    public static void bindChannel(PageEventType pageEventType, DataChannel dataChannel) {
        HashMap<PageEventType, PageState10> map = pageStates;
        if (map.get(pageEventType) == null) {
            map.put(pageEventType, new PageState10());
        }
        PageState10 state = map.get(pageEventType);
        if (state != null) {
            state.channel = dataChannel;
            state.redDots.clear();
            state.pageIds.clear();
        }
        if (dataChannel != null) {
            Room room = (Room) dataChannel.get(RoomChannel.class);
            if (room != null) {
                currentRoomId = String.valueOf(room.getId());
                User owner = room.getOwner();
                currentOwnerId = String.valueOf(owner != null ? owner.getId() : 0L);
                currentLiveModeName = LiveTypeMapper.getModeName(room.getStreamType());
            }
        }
    }

    /**
     * Rebuilds guideRedDots and visibleRedDots from every RedDotType. A dot is kept when
     * currentPageName is among its live pages and the common preference setting has a value for
     * it. Each rejected dot is logged with its reason, and the page named in that reason is
     * pageEventType. The method ends by registering a lifecycle observer on owner.
     */
    public static void loadRedDots(PageEventType pageEventType, LifecycleOwner owner) {
        guideRedDots.clear();
        RedDotType[] redDotTypes = RedDotType.values();
        ArrayList<RedDotType> list = new ArrayList<>();
        for (RedDotType redDotType : redDotTypes) {
            if (redDotType.isGuide()) {
                guideRedDots.add(redDotType);
            }
            PageEventType[] livePage = redDotType.getLivePage();
            if (ArrayHelper.contains(currentPageName, livePage)
                    && LiveMessagePlatformCommonPreferenceRedDotSetting.INSTANCE.getValue(redDotType) != null) {
                list.add(redDotType);
            } else {
                PageEventType[] livePage1 = redDotType.getLivePage();
                String reason = !ArrayHelper.contains(currentPageName, livePage1)
                        ? "show failed, page error, current page is " + pageEventType
                        : "show failed, redDot not setting on msg notify plat";
                logDebug(redDotType, reason, "INTERCEPT", null);
            }
        }
        visibleRedDots = list;
        // Local test builds also log each server-filtered id together with its filter reason.
        if (isLocalTest) {
            MessageNotifyConfig config = MessageNotifyManager.getConfig();
            if (config != null) {
                Map<String, LiveMessagePlatformRedDotConfig> filteredRedDotConfig = config.getFilteredRedDotConfig();
                if (filteredRedDotConfig != null) {
                    for (Map.Entry<String, LiveMessagePlatformRedDotConfig> entry : filteredRedDotConfig.entrySet()) {
                        String reason = "redDot is filter by server, reason is " + entry.getValue().getFilterReason();
                        String key = entry.getKey();
                        logDebug(null, reason, "SERVER FILTER", key);
                    }
                }
            }
        }
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new RedDotManager$observeLifeCycle$1(owner));
            }
        }
    }

    /**
     * Starts tracking a page. currentPageName is set first because loadRedDots, hide and the
     * getCurrent accessors read it. Every RedDotType is then reset, the debug log is emptied,
     * clearState drops the previous subscription and sets, a new config subscription is made, and
     * the channel is bound last.
     */
    public static void init(LifecycleOwner owner, PageEventType pageEventType, DataChannel dataChannel) {
        currentPageName = pageEventType;
        RedDotType[] redDotTypes = RedDotType.values();
        for (RedDotType redDotType : redDotTypes) {
            redDotType.reset();
        }
        Logger.logInfo("[Message]", "redDotManager init");
        SpannableStringBuilder builder = logDebugBuilder;
        builder.delete(0, builder.length());
        clearState();
        subscription = (DisposableTask) MessageNotifyManager.getConfigObservable().subscribe(new LiveCallbackDispatcher2(pageEventType, owner, 23), new LiveCallbackDispatcher2(pageEventType, owner, 24));
        bindChannel(pageEventType, dataChannel);
    }

    /**
     * Local-test-only log. It appends a line to logDebugBuilder with the time, a colored label, a
     * colored source and the info text, and mirrors the line through Logger. The label is str3
     * when given, otherwise the dot's current id, otherwise its ids as a list, otherwise empty.
     */
    public static void logDebug(RedDotType redDotType, String str, String str2, String str3) {
        Object obj;
        if (isLocalTest) {
            if (str3 == null) {
                if (redDotType != null) {
                    String currentId = redDotType.getCurrentId();
                    if (currentId != null && currentId.length() > 0) {
                        obj = redDotType.getCurrentId();
                    } else {
                        String[] ids = redDotType.getIds();
                        if (ids != null) {
                            obj = Arrays.asList(ids);
                        } else {
                            obj = "";
                        }
                    }
                } else {
                    obj = "";
                }
            } else {
                obj = str3;
            }
            String obj2 = obj.toString();
            logDebugBuilder.append(Clock.formatTime(System.currentTimeMillis()) + "::");
            int length = logDebugBuilder.length();
            SpannableStringBuilder spannableStringBuilder = logDebugBuilder;
            spannableStringBuilder.append(obj2);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-16776961);
            int length2 = obj2.length() + length;
            // A failed setSpan is ignored, so the text is still appended.
            try {
                spannableStringBuilder.setSpan(foregroundColorSpan, length, length2, 33);
            } catch (Throwable th) {
            }
            logDebugBuilder.append(" ");
            int length3 = logDebugBuilder.length();
            SpannableStringBuilder spannableStringBuilder2 = logDebugBuilder;
            spannableStringBuilder2.append(str2);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(-16711936);
            int length4 = str2.length() + length3;
            try {
                spannableStringBuilder2.setSpan(foregroundColorSpan2, length3, length4, 33);
            } catch (Throwable th2) {
            }
            logDebugBuilder.append(":: " + str + " \n\n");
            Logger.logDebug("[RedDotDebug] [" + obj2 + "], from=" + str2 + ", info=[" + str + ']');
        }
    }
}
