/*
 * Decides, for each requested resource, whether to queue an update check, and records the reason
 * on that channel's status in the shared EventTrace. Each resource gets a fresh ChannelStatus2,
 * then is tested in order against the circuit-breaker invalid list, the throttle records, local
 * existence and the disabled state; each skip reports a CheckResult6 and moves to the next
 * resource. Accepted requests go into one UpdateTask2 on the idle work queue, a run is armed if
 * the scheduled flag is unset, and each accepted channel's decision time is stamped.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;

import com.bytedance.geckox.settings.model.Priority;
import com.bytedance.geckox.settings.model.Resource;
import com.tiktok.geckox.ng.model.PriorityStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 针对指定的资源构造资源更新任务
 */
public final class ResourceUpdateScheduler {
    public static final ResourceUpdateScheduler INSTANCE = new ResourceUpdateScheduler();

    public static final Map<List<String>, GeckoClient> clients = new LinkedHashMap<>();

    /**
     * Timestamps per channel; they are compared with System.currentTimeMillis below, so they must
     * use the same clock.
     */
    public static final Map<ResourceKey, Long> throttleRecords = new LinkedHashMap<>();

    public static void scheduleResourceUpdates(List<Resource> set, EventTrace trace) {
        ArrayList<UpdateRequest> requests = new ArrayList<>();
        for (Resource resource : set) {
            String accessKey;
            String accessKeyString = resource.getAccessKey();
            // A missing or empty access key falls back to the manager's default key.
            if (accessKeyString == null || accessKeyString.length() == 0) {
                accessKey = GeckoNgManager.defaultAccessKey;
                if (accessKey == null) {
                    accessKey = null;
                }
            } else {
                accessKey = resource.getAccessKey();
            }
            String name = resource.getName();
            ResourceKey key = new ResourceKey(accessKey, name);
            // The map is created on the first resource, so getChannelState returns null for every
            // key before this point.
            if (trace.channelStates == null) {
                trace.channelStates = new LinkedHashMap<>();
            }
            Map<ResourceKey, ChannelStatus2> channelStates = trace.channelStates;
            if (channelStates != null) {
                // A key that appears twice in the list has its earlier status replaced by a fresh
                // one.
                channelStates.put(key, new ChannelStatus2(key, trace));
            }
            Long channelVersion =
                    ChannelNameNormalizer.getChannelVersion(accessKey, name);
            boolean clean = false;
            // A non-null version means the channel exists locally; only missing channels are
            // checked for being disabled.
            boolean exist = channelVersion != null;
            if (!exist) {
                clean = ExpireInfoManager.isChannelDisabled(accessKey, name);
            }
            if (GeckoNgManager.getSettings().getEnabledCircuitBreaker()) {
                Context ctx = EventTracker16.INSTANCE.getAppContext();
                if (ctx != null) {
                    SettingsStore store = SettingsStoreHolder.INSTANCE;
                    store.init(ctx);
                    Set<String> keys = store.preferences.getStringSet("gecko_ng_invalid_list", null);
                    // A listed channel gets no request here; its file status is still recorded and
                    // its result is NOT_TRIGGERED.
                    if (keys != null && keys.contains(key.toString())) {
                        GeckoLogger.info("GeckoNG", key + " in blacklist, invalid");
                        if (exist) {
                            ChannelStatus2 channelState = trace.getChannelState(key);
                            if (channelState != null) {
                                channelState.fileStatus = FileStatus.FILE_EXIST;
                            }
                        } else {
                            ChannelStatus2 channelState = trace.getChannelState(key);
                            if (channelState != null) {
                                channelState.fileStatus = FileStatus.NOT_EXIST_AND_INVALID;
                            }
                        }
                        ChannelStatus2 channelState = trace.getChannelState(key);
                        if (channelState != null) {
                            channelState.reportResult(CheckResult6.NOT_TRIGGERED);
                        }
                        continue;
                    }
                }
            }
            Long stamp = throttleRecords.get(key);
            if (stamp != null) {
                long now = System.currentTimeMillis();
                // The throttle setting is multiplied by 60000; e.g. a value of 5 gives 300000, so
                // a key stamped 200000 ms ago is blocked and one stamped 400000 ms ago goes on.
                long interval = (long) (GeckoNgManager.getSettings().getThrottle() * 60 * 1000);
                if (now - stamp < interval) {
                    GeckoLogger.info("GeckoNG", key + " blocked by throttle");
                    if (exist) {
                        ChannelStatus2 channelState = trace.getChannelState(key);
                        if (channelState != null) {
                            channelState.fileStatus = FileStatus.FILE_EXIST;
                        }
                    } else {
                        ChannelStatus2 channelState = trace.getChannelState(key);
                        if (channelState != null) {
                            // For a missing channel, the disabled flag computed above picks
                            // expired or not expired.
                            channelState.fileStatus = clean ? FileStatus.NOT_EXIST_AND_EXPIRED : FileStatus.NOT_EXIST_AND_NOT_EXPIRED;
                        }
                    }
                    ChannelStatus2 channelState = trace.getChannelState(key);
                    if (channelState != null) {
                        channelState.reportResult(CheckResult6.BLOCKED_BY_THROTTLE);
                    }
                    continue;
                }
            }
            boolean lazy = resource.isLazy();
            if (exist) {
                ChannelStatus2 channelStatus = trace.getChannelState(key);
                if (channelStatus != null) {
                    channelStatus.fileStatus = FileStatus.FILE_EXIST;
                }
                // An existing channel is requested only when the resource asks for a check, and
                // always with the second argument false.
                if (resource.getCheckUpdate()) {
                    requests.add(new UpdateRequest(new ResourceKey(accessKey, name), false, lazy, exist, channelVersion));
                } else {
                    ChannelStatus2 status = trace.getChannelState(key);
                    if (status != null) {
                        status.reportResult(CheckResult6.NOT_TRIGGERED);
                    }
                    GeckoLogger.info("GeckoNG", key + " exist and not need update");
                }
            } else if (clean) {
                ChannelStatus2 channelState = trace.getChannelState(key);
                if (channelState != null) {
                    channelState.fileStatus = FileStatus.NOT_EXIST_AND_EXPIRED;
                }
                GeckoLogger.info("GeckoNG", key + " in clean blacklist");
                // A missing priority defaults to P4, and the strategy map is keyed by the priority
                // number as a string.
                Priority priority = resource.getPriority();
                if (priority == null) {
                    priority = Priority.P4;
                }
                PriorityStrategy strategy = GeckoNgManager.getSettings().getPriorityStrategies().get(String.valueOf(priority.getNumber()));
                if (strategy != null) {
                    Integer num2 = strategy.getExpire();
                    if (num2 != null) {
                        int num3 = num2;
                        // Available storage divided by 1024 must exceed the strategy's expire
                        // value; e.g. 3072000 gives 3000, which passes a threshold of 2000. This
                        // is the only request built with the second argument true.
                        float availableStorage = StorageUtils.getAvailableStorage() / 1024.0f;
                        if (availableStorage > num3) {
                            requests.add(new UpdateRequest(new ResourceKey(accessKey, name), true, lazy, exist, channelVersion));
                        } else {
                            ChannelStatus2 status2 = trace.getChannelState(key);
                            if (status2 != null) {
                                status2.reportResult(CheckResult6.NOT_TRIGGERED);
                            }
                            GeckoLogger.info("GeckoNG", "available size less than threshold");
                        }
                        // Both threshold outcomes stop here; falling through means there was no
                        // strategy or no expire value.
                        continue;
                    }
                }
                GeckoLogger.info("GeckoNG", "failed to get expire storage threshold");
                ChannelStatus2 status2 = trace.getChannelState(key);
                if (status2 != null) {
                    status2.reportResult(CheckResult6.NOT_TRIGGERED);
                }
            } else {
                ChannelStatus2 status2 = trace.getChannelState(key);
                if (status2 != null) {
                    status2.fileStatus = FileStatus.NOT_EXIST_AND_NOT_EXPIRED;
                }
                // A channel that is missing and not disabled is always requested.
                requests.add(new UpdateRequest(new ResourceKey(accessKey, name), false, lazy, exist, channelVersion));
            }
        }
        if (!requests.isEmpty()) {
            CopyOnWriteArrayList<IdleTask> pendingTasks = IdleWork.pendingTasks;
            UpdateTask2 task = new UpdateTask2(requests, trace);
            pendingTasks.add(task);
            AtomicBoolean scheduled = IdleWork.scheduled;
            // Work is armed only while the flag is unset; the launch-optimisation branch does not
            // set it.
            if (!scheduled.get()) {
                // While launch is unfinished and idle optimisation is on, the dispatcher gets an
                // idle task and a delayed one at 1000 ms; otherwise an idle handler is added to
                // the main looper.
                if (LaunchConfig.INSTANCE.idleTaskOptimization && !LaunchState.isLaunchFinished()) {
                    TaskDispatcher.scheduleIdle((IdleRunnable) IdleWork.idleTaskLazy.getValue(), true, 0L);
                    TaskDispatcher.scheduleDelayed((DelayedRunnable) IdleWork.delayedTaskLazy.getValue(), true, 1000L);
                } else {
                    // The flag is set before the handler is added, so later calls do not add a
                    // second handler.
                    scheduled.set(true);
                    MessageQueue queue = Looper.getMainLooper().getQueue();
                    IdleWorkHandler handler = IdleWorkHandler.INSTANCE;
                    if (IdleHandlerWrapping.isEnabled()) {
                        queue.addIdleHandler(new WrappedIdleHandler(handler));
                    } else {
                        queue.addIdleHandler(handler);
                    }
                }
            }
            // decisionDuration runs from the status's queuedTime to now, and scheduledTime keeps
            // that same instant.
            for (UpdateRequest request : requests) {
                ChannelStatus2 status = trace.getChannelState(request.key);
                if (status != null) {
                    long now = SystemClock.elapsedRealtime();
                    status.decisionDuration = now - status.queuedTime;
                    status.scheduledTime = now;
                }
            }
        }
    }
}
