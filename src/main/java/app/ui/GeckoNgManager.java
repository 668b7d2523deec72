/*
 * Keeps GeckoNG event state in static fields: resources keyed by access key and name,
 * event-to-resource mappers, and the set of resources that need updating. initialize either
 * applies settings at once or waits for a settings update, with a timer as a backstop; the
 * listener paths end in applySettings and initState set to Initialized. applySettings fills the
 * resource cache and merges mappers. With the multi-trigger optimisation on, it also schedules a
 * repeating check of the non-lazy resources, grouped by access key. Triggered events run on the
 * shared event executor.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.geckox.AppSettingsManager;
import com.bytedance.geckox.settings.model.EventMapper;
import com.bytedance.geckox.settings.model.Matcher;
import com.bytedance.geckox.settings.model.NGSettings;
import com.bytedance.geckox.settings.model.Resource;
import com.bytedance.geckox.settings.model.WaitGeckoSettingsConfig;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;
import com.tiktok.geckox.ng.model.Event;
import com.tiktok.geckox.ng.model.MetaSettings;
import com.tiktok.geckox.ng.model.OptimizeMultiTriggerCheckUpdateSettings;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class GeckoNgManager {
    /**
     * Reads the volatile field once and returns it, which is null until it is set.
     */
    public static MetaSettings getMetaSettings() {
        MetaSettings metaSettings2 = metaSettings;
        if (metaSettings2 != null) {
            return metaSettings2;
        }
        return null;
    }

    /**
     * Logs the event, then hands it to the event executor as an EventTask, so the caller returns
     * without waiting for it to run.
     */
    public final void onEventTrigger(Event event) {
        GeckoLogger.info("GeckoNG", StringBuilderPool.release(StringBuilderPool.acquire().append("onEventTrigger, event:").append(event.getName())));
        EventExecutors.executor.execute(new EventTask(event));
    }

    public static void applySettings(NGSettings ngSettings) {
        Map<String, List<Resource>> resources;
        if (ngSettings != null) {
            resources = ngSettings.getResources();
        } else {
            resources = null;
        }
        if (resources != null) {
            // The map key is the access key. A later resource with the same key and name replaces
            // the earlier one, and entries from earlier calls stay in the cache.
            for (Map.Entry entry : resources.entrySet()) {
                String key = (String) entry.getKey();
                List<Resource> resources3 = (List) entry.getValue();
                if (resources3 != null) {
                    for (Resource resource : resources3) {
                        // Null resources and resources with empty names are skipped.
                        if (resource != null && TextUtils.isNotEmpty(resource.getName())) {
                            ChannelKey2 channelKey = new ChannelKey2(key, resource.getName());
                            resourceCache.put(channelKey, resource);
                        }
                    }
                }
            }
            GeckoLogger.info("GeckoNG", StringBuilderPool.release(StringBuilderPool.acquire().append("initialize, get resources from ngSettings, resources:").append(resources)));
        } else {
            GeckoLogger.warn("GeckoNG", StringBuilderPool.release(StringBuilderPool.acquire().append("initialize, get resources from ngSettings, ngSettings.resources is null! ngSettings:").append(ngSettings)));
        }
        // Mappers merge only when NG settings are in use; otherwise updateResources keeps what an
        // earlier merge left, or null.
        if (ChannelReportConfig.instance.useNgSettings && ngSettings != null) {
            List mappers = ngSettings.getMappers();
            if (mappers != null) {
                mergeMappers(mappers);
            }
        }
        // metaSettings must already be set; if it is null, this call throws NullPointerException.
        if (getMetaSettings().getOptimizeMultiTriggerCheckUpdateSettings().getEnabled()) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // updateResources is null until mergeMappers has run, and then nothing gets grouped.
            Set<Resource> set = updateResources;
            if (set != null) {
                for (Resource resource2 : set) {
                    String accessKey = resource2.getAccessKey();
                    // A null or empty access key falls back to defaultAccessKey.
                    if (accessKey == null || accessKey.length() == 0) {
                        accessKey = defaultAccessKey;
                    }
                    // A resource counts as lazy if it is flagged itself or if the cached entry
                    // with the same access key and name is lazy, and the result is written back.
                    // Example: resource a is not lazy but the cache entry for key k and name a is,
                    // so a becomes lazy and is left out of the group.
                    boolean lazy = false;
                    if (resource2.isLazy()) {
                        lazy = true;
                    } else {
                        Resource resource3 = (Resource) resourceCache.get(new ChannelKey2(accessKey, resource2.getName()));
                        if (resource3 != null && resource3.isLazy()) {
                            lazy = true;
                        }
                    }
                    resource2.setLazy(lazy);
                    if (!resource2.isLazy()) {
                        // Groups non-lazy names by access key, keeping insertion order; a repeated
                        // name under one key is stored once.
                        if (!linkedHashMap.containsKey(accessKey)) {
                            linkedHashMap.put(accessKey, new LinkedHashSet());
                        }
                        Set set2 = (Set) linkedHashMap.get(accessKey);
                        if (set2 != null) {
                            set2.add(resource2.getName());
                        }
                    }
                }
            }
            // true ^ isEmpty() is the same as !isEmpty().
            if (true ^ linkedHashMap.isEmpty()) {
                OptimizeMultiTriggerCheckUpdateSettings optimizeSettings = getMetaSettings().getOptimizeMultiTriggerCheckUpdateSettings();
                if (optimizeSettings.getEnabled()) {
                    MetaCacheRefresher metaCacheRefresher = new MetaCacheRefresher(linkedHashMap);
                    ((List) CheckTaskHolder.instance.getValue()).add(metaCacheRefresher);
                    // Defaults are an interval of 15 minutes and a delay of 600 seconds, and
                    // non-positive settings keep them. Example: delay 0 and interval 30 give a
                    // first run after 600000 ms, then one every 1800000 ms.
                    int interval = 15;
                    if (optimizeSettings.getInterval() > 0) {
                        interval = optimizeSettings.getInterval();
                    }
                    int delay = 600;
                    if (optimizeSettings.getDelay() > 0) {
                        delay = optimizeSettings.getDelay();
                    }
                    PthreadTimer pthreadTimer = new PthreadTimer("CachedPackagesManager");
                    // Each call that reaches here creates its own timer and its own repeating
                    // schedule.
                    pthreadTimer.scheduleAtFixedRate(new DispatchTaskRunnable(linkedHashMap, 0), TimeUnit.SECONDS.toMillis(delay), TimeUnit.MINUTES.toMillis(interval));
                }
            }
        }
    }

    /**
     * Decides whether to wait for settings. If NG settings are in use but are missing or have no
     * mappers, waiting is forced with a timeout of at least one second.
     */
    public static void initialize() {
        AppSettingsManager appSettingsManager = ChannelReportConfig.instance;
        WaitGeckoSettingsConfig waitGeckoSettingsConfig = appSettingsManager.waitGeckoSettingsConfig;
        // If no config is present, the defaults of a fresh WaitGeckoSettingsConfig apply.
        if (waitGeckoSettingsConfig == null) {
            waitGeckoSettingsConfig = new WaitGeckoSettingsConfig();
        }
        boolean enabled = waitGeckoSettingsConfig.getEnabled();
        int timeout = waitGeckoSettingsConfig.getTimeout();
        boolean useNgSettings = appSettingsManager.useNgSettings;
        if (useNgSettings) {
            NGSettings ngSettings = GeckoEnvironment.instance.getNgSettings();
            if (ngSettings == null || ngSettings.getMappers() == null) {
                if (timeout < 1) {
                    timeout = 1;
                }
                enabled = true;
            }
        }
        GeckoConfigHolder2 geckoConfigHolder2 = GeckoEnvironment.instance;
        // If the environment is already initialized or waiting is off, settings are applied now
        // and the state is marked initialized; no listener or timer is set up.
        if (geckoConfigHolder2.initialized.get() || !enabled) {
            applySettings(geckoConfigHolder2.getNgSettings());
            initState.set(InitState3.Initialized.ordinal());
            return;
        }
        long startTime = SystemClock.elapsedRealtime();
        // This handles waiting enabled by config with no positive timeout, which becomes 10
        // seconds.
        if (timeout <= 0) {
            timeout = 10;
        }
        // Shared by the listener and the timer runnable; the listener reads its element to decide
        // whether to report the wait time.
        BooleanHolder booleanHolder = new BooleanHolder();
        SettingsTimeoutTask settingsListener = new SettingsTimeoutTask(startTime, booleanHolder);
        GeckoSyncState geckoSyncState = geckoConfigHolder2.syncState;
        // Without a sync state, no listener is registered.
        if (geckoSyncState != null) {
            SettingsListenerRegistry registry = geckoSyncState.listenerRegistry;
            // The list is created on first use. Copy-on-write lets the listener remove itself
            // while another thread iterates the list.
            if (registry.listeners == null) {
                registry.listeners = new CopyOnWriteArrayList<>();
            }
            registry.listeners.add(settingsListener);
        }
        PthreadTimer pthreadTimer = new PthreadTimer("ox/ng/GeckoNG");
        // Fires once after timeout seconds; for example, a timeout of 3 gives 3000 ms.
        pthreadTimer.schedule(new DispatchTaskRunnable(booleanHolder, 1), TimeUnit.SECONDS.toMillis((long) timeout));
    }

    /**
     * Compares ordinals, so only Initialized returns true and every other state returns false.
     */
    public static boolean isInitialized() {
        return initState.get() == InitState3.Initialized.ordinal();
    }

    /**
     * Gathers each non-null resource from every mapper and its matchers into a new ordered set,
     * which replaces updateResources. It also records resource names and merges mappers into
     * eventMappers by event name.
     */
    public static void mergeMappers(List list) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (EventMapper eventMapper : (List<EventMapper>) list) {
            if (eventMapper != null) {
                List<Resource> resources = eventMapper.getResources();
                if (resources != null) {
                    for (Resource resource : resources) {
                        if (resource != null) {
                            linkedHashSet.add(resource);
                            // Only a mapper's own resources are recorded by name, not matcher
                            // resources, and names build up across calls.
                            resourceNames.add(resource.getName());
                        }
                    }
                }
                List<Matcher> matchers = eventMapper.getMatchers();
                if (matchers != null) {
                    for (Matcher matcher : matchers) {
                        if (matcher != null) {
                            List resources2 = matcher.getResources();
                            if (resources2 != null) {
                                // addAll copies matcher lists as they are, null elements included.
                                linkedHashSet.addAll(resources2);
                            }
                        }
                    }
                }
                String eventName = eventMapper.getEventName();
                Map map = eventMappers;
                EventMapper eventMapper2 = (EventMapper) map.get(eventName);
                // The first mapper seen for an event name is stored as is; later ones are merged
                // into that stored mapper.
                if (eventMapper2 == null) {
                    map.put(eventName, eventMapper);
                } else {
                    List resources3 = eventMapper2.getResources();
                    // If MapUtils7.isEmpty holds for the stored non-null list, the new resources
                    // are appended to it. Otherwise the stored mapper takes the new mapper's
                    // resources, which may be null.
                    if (MapUtils7.isEmpty(resources3) && resources3 != null) {
                        List resources4 = eventMapper.getResources();
                        if (resources4 != null) {
                            resources3.addAll(resources4);
                        }
                    } else {
                        eventMapper2.setResources(eventMapper.getResources());
                    }
                    List matchers2 = eventMapper.getMatchers();
                    if (matchers2 != null) {
                        List matchers3 = eventMapper2.getMatchers();
                        // The stored mapper adopts the new matchers when its own list is null or
                        // empty; otherwise they are appended only if MapUtils7.isEmpty holds for
                        // that list.
                        if (matchers3 == null || matchers3.isEmpty()) {
                            eventMapper2.setMatchers(matchers2);
                        } else {
                            List matchers4 = eventMapper2.getMatchers();
                            if (MapUtils7.isEmpty(matchers4) && matchers4 != null) {
                                matchers4.addAll(matchers2);
                            }
                        }
                    }
                }
            }
        }
        // The set is replaced as a whole, so resources from earlier calls that are not in this
        // list leave the update set.
        updateResources = linkedHashSet;
        GeckoLogger.info("GeckoNG", StringBuilderPool.release(StringBuilderPool.acquire().append("get all resources need update, resources:").append(updateResources)));
    }

    public static volatile MetaSettings metaSettings;

    /**
     * Fallback for resources whose access key is null or empty.
     */
    public static volatile String defaultAccessKey;

    /**
     * Keyed by event name, in order of each name's first appearance; not synchronized.
     */
    public static final Map<String, EventMapper> eventMappers = new LinkedHashMap();

    public static Set<Resource> updateResources;

    /**
     * Keyed by access key and resource name; filled by applySettings and read there for the lazy
     * check.
     */
    public static final ConcurrentHashMap<ChannelKey2, Resource> resourceCache = new ConcurrentHashMap<>();

    public static final Set<String> resourceNames = new LinkedHashSet();

    /**
     * Holds an InitState3 ordinal and starts at Not.
     */
    public static final AtomicInteger initState = new AtomicInteger(InitState3.Not.ordinal());

    public static final GeckoNgManager instance = new GeckoNgManager();
}
