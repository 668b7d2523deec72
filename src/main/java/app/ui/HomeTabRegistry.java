/*
 * Maps tab keys to tab factories and hands out their top protocols, bottom protocols and tab
 * items. Each call chooses between two lookup paths through TabPerformanceGateKt.isEnabled(). With
 * the gate on, tabMap holds a SafeLazy factory per key, supplied by TabRouterMap. With it off,
 * tabByKey is a ConcurrentHashMap that ensureInitialized fills from the factory set of
 * TabServicesProvider. Every public lookup first calls ensureInitialized, which runs once and
 * creates protocols and tab items for the tabs the current tab config names.
 */
package app.ui;

import X._03HG;
import X._0zQT;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.experiment.BottomTab;
import com.ss.android.ugc.aweme.experiment.Candidate;
import com.ss.android.ugc.aweme.experiment.Entrance;
import com.ss.android.ugc.aweme.experiment.TopTab;
import com.ss.android.ugc.aweme.experiment.TopTabItem;
import com.ss.android.ugc.aweme.main.spi.HomeTabWrapperServiceImpl;
import com.ss.android.ugc.aweme.spi.HomeTabWrapperService;
import com.ss.android.ugc.aweme.stemfeed.service.IStemFeedService;
import com.ss.android.ugc.aweme.stemfeed.service.StemFeedServiceImpl;
import com.ss.android.ugc.aweme.topicfeed.service.TopicFeedServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeTabRegistry {
    /**
     * Gate-on table, read through getTabMap. Its keys are top-tab, entrance and bottom-tab keys,
     * and a SafeLazy value may still yield null.
     */
    public final LazyValue<Map<String, SafeLazy<BaseTabFactory>>> tabMap;
    /**
     * Read only on the gate-off branch of ensureInitialized, where null entries are skipped.
     */
    public final LazyValue<Set<BaseTabFactory>> servicesProvider;
    /**
     * Stays empty unless ensureInitialized runs while the gate is off. Because the gate is read on
     * every call, a lookup made with the gate off after a gate-on initialization finds nothing
     * here and returns null.
     */
    public final LazyValue<java.util.concurrent.ConcurrentHashMap<String, BaseTabFactory>> tabByKey;
    public final HomeTabWrapperService wrapperService;
    /**
     * Set only after all eager work finishes, so an exception during initialization leaves it
     * false and the next lookup retries.
     */
    public boolean initialized;

    public HomeTabRegistry() {
        // A registered HomeTabWrapperService is used first. Otherwise a single
        // HomeTabWrapperServiceImpl is created under a class lock and cached in ServiceRegistry;
        // the inner null check stops two threads that passed the outer one from both creating it.
        Object service = ServiceRegistry.getService(HomeTabWrapperService.class, false);
        HomeTabWrapperService wrapper;
        if (service != null) {
            wrapper = (HomeTabWrapperService) service;
        } else {
            if (ServiceRegistry.homeTabWrapperService == null) {
                synchronized (HomeTabWrapperService.class) {
                    if (ServiceRegistry.homeTabWrapperService == null) {
                        ServiceRegistry.homeTabWrapperService = new HomeTabWrapperServiceImpl();
                    }
                }
            }
            wrapper = ServiceRegistry.homeTabWrapperService;
        }
        wrapperService = wrapper;
        // TabRouterMap and TabServicesProvider receive this registry; each result is kept as a
        // LazyValue and read through getValue.
        tabMap = _03HG.LIZIZ(new TabRouterMap(this));
        servicesProvider = _03HG.LIZIZ(new TabServicesProvider(this));
        tabByKey = _03HG.LIZIZ(new TabMapFactory());
    }

    /**
     * Uses the same look-up-or-create-once pattern as the constructor, applied to
     * IStemFeedService; the factory comes from that service.
     */
    public static BaseTabFactory getStemFeedTabFactory() {
        Object service = ServiceRegistry.getService(IStemFeedService.class, false);
        IStemFeedService stemFeedService;
        if (service != null) {
            stemFeedService = (IStemFeedService) service;
        } else {
            if (ServiceRegistry.stemFeedService == null) {
                synchronized (IStemFeedService.class) {
                    if (ServiceRegistry.stemFeedService == null) {
                        ServiceRegistry.stemFeedService = new StemFeedServiceImpl();
                    }
                }
            }
            stemFeedService = ServiceRegistry.stemFeedService;
        }
        return stemFeedService.getTabFactory();
    }

    /**
     * Returns null when the topic-feed service gives null or any object that is not a
     * BaseTabFactory.
     */
    public static BaseTabFactory getTopicFeedTabFactory(TabType15 tabType) {
        Object factory = TopicFeedServiceImpl.getInstance().getTabFactory(tabType);
        if (factory instanceof BaseTabFactory) {
            return (BaseTabFactory) factory;
        }
        return null;
    }

    public final TopTabProtocol getTopTabProtocol(String key) {
        TopTabProtocol protocol;

        ensureInitialized();
        // With the gate on, an unknown key or a SafeLazy yielding null returns null. With it off,
        // only factories that ensureInitialized registered under their tab type's key are found.
        if (TabPerformanceGateKt.isEnabled()) {
            SafeLazy<BaseTabFactory> tabLazy = getTabMap().get(key);
            BaseTabFactory tab = ((tabLazy != null) ? tabLazy.getValue() : null);
            protocol = ((tab != null) ? (TopTabProtocol) tab.topProtocol.getValue() : null);
        } else {
            BaseTabFactory tab = (BaseTabFactory) tabByKey.getValue().get(key);
            protocol = ((tab != null) ? (TopTabProtocol) tab.topProtocol.getValue() : null);
        }
        return protocol;
    }

    /**
     * Same two-path lookup as getTopTabProtocol, reading the factory's bottomProtocol instead.
     */
    public final BottomTabProtocol getBottomTabProtocol(String key) {
        BottomTabProtocol protocol;

        ensureInitialized();
        if (TabPerformanceGateKt.isEnabled()) {
            SafeLazy<BaseTabFactory> tabLazy = getTabMap().get(key);
            BaseTabFactory tab = ((tabLazy != null) ? tabLazy.getValue() : null);
            protocol = ((tab != null) ? (BottomTabProtocol) tab.bottomProtocol.getValue() : null);
        } else {
            BaseTabFactory tab = (BaseTabFactory) tabByKey.getValue().get(key);
            protocol = ((tab != null) ? (BottomTabProtocol) tab.bottomProtocol.getValue() : null);
        }
        return protocol;
    }

    /**
     * Shared by the gate-on lookups and by ensureInitialized.
     */
    public final Map<String, SafeLazy<BaseTabFactory>> getTabMap() {
        return tabMap.getValue();
    }

    /**
     * Same two-path lookup, returning the factory's getTabItem() result, or null when no factory
     * matches the key.
     */
    public final TabItem getTabItem(String key) {
        TabItem item;

        ensureInitialized();
        if (TabPerformanceGateKt.isEnabled()) {
            SafeLazy<BaseTabFactory> tabLazy = getTabMap().get(key);
            BaseTabFactory tab = ((tabLazy != null) ? tabLazy.getValue() : null);
            item = ((tab != null) ? tab.getTabItem() : null);
        } else {
            BaseTabFactory tab = (BaseTabFactory) tabByKey.getValue().get(key);
            item = ((tab != null) ? tab.getTabItem() : null);
        }
        return item;
    }

    /**
     * Double-checked: the unlocked read skips the lock on later calls, and the second check inside
     * synchronized(this) stops a thread that waited for the lock from repeating the work.
     */
    public final void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized (this) {
        if (initialized) {
            return;
        }
        // The scene_init_protocol marks bracket the eager work for tracing; recordSceneEnd is not
        // reached if that work throws.
        TabSceneTracer.markSceneStart("scene_init_protocol");
        System.currentTimeMillis();
        // Create the protocols and tab items of every configured tab up front.
        if (TabPerformanceGateKt.isEnabled()) {
            TopTab topTab = TabConfigManager.getXTabConfig().topTab;
            if (topTab != null) {
                ArrayList<TopTabItem> topTabList = topTab.topTabList;
                if (topTabList != null) {
                    // For each configured top tab, its own top protocol is obtained, then every
                    // candidate of its left and right entrances has its tab item built. Keys with
                    // no SafeLazy, or whose SafeLazy yields null, are skipped.
                    for (TopTabItem item : topTabList) {
                        SafeLazy<BaseTabFactory> tabLazy = getTabMap().get(item.topTabKey);
                        if (tabLazy != null) {
                            BaseTabFactory tab = tabLazy.getValue();
                            if (tab != null) {
                                // The value is unused; only the call to getValue matters here.
                                TopTabProtocol topProtocol = (TopTabProtocol) tab.topProtocol.getValue();
                            }
                        }
                        Entrance itemLeftEntrance = item.leftEntrance;
                        if (itemLeftEntrance != null) {
                            List<Candidate> candidates = itemLeftEntrance.candidates;
                            if (candidates != null) {
                                for (Candidate candidate : candidates) {
                                    SafeLazy<BaseTabFactory> candidateLazy = getTabMap().get(candidate.entranceKey);
                                    if (candidateLazy != null) {
                                        BaseTabFactory candidateTab = candidateLazy.getValue();
                                        if (candidateTab != null) {
                                            candidateTab.getTabItem();
                                        }
                                    }
                                }
                            }
                        }
                        Entrance itemRightEntrance = item.rightEntrance;
                        if (itemRightEntrance != null) {
                            List<Candidate> candidates = itemRightEntrance.candidates;
                            if (candidates != null) {
                                for (Candidate candidate : candidates) {
                                    SafeLazy<BaseTabFactory> candidateLazy = getTabMap().get(candidate.entranceKey);
                                    if (candidateLazy != null) {
                                        BaseTabFactory candidateTab = candidateLazy.getValue();
                                        if (candidateTab != null) {
                                            candidateTab.getTabItem();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The config's top-level left and right entrances get the same candidate handling as
            // the entrances of each top tab.
            Entrance leftEntrance = TabConfigManager.getXTabConfig().leftEntrance;
            if (leftEntrance != null) {
                List<Candidate> candidates = leftEntrance.candidates;
                if (candidates != null) {
                    for (Candidate candidate : candidates) {
                        SafeLazy<BaseTabFactory> tabLazy = getTabMap().get(candidate.entranceKey);
                        if (tabLazy != null) {
                            BaseTabFactory tab = tabLazy.getValue();
                            if (tab != null) {
                                tab.getTabItem();
                            }
                        }
                    }
                }
            }
            Entrance rightEntrance = TabConfigManager.getXTabConfig().rightEntrance;
            if (rightEntrance != null) {
                List<Candidate> candidates = rightEntrance.candidates;
                if (candidates != null) {
                    for (Candidate candidate : candidates) {
                        SafeLazy<BaseTabFactory> tabLazy = getTabMap().get(candidate.entranceKey);
                        if (tabLazy != null) {
                            BaseTabFactory tab = tabLazy.getValue();
                            if (tab != null) {
                                tab.getTabItem();
                            }
                        }
                    }
                }
            }
            // For each bottom-tab list, only the BottomTab that _0zQT.LJJJLIIL returns is used,
            // and its bottom protocol is obtained; a null result skips that list.
            Map<String, ArrayList<BottomTab>> bottomTabMap = TabConfigManager.getXTabConfig().bottomTab;
            if (bottomTabMap != null) {
                for (Map.Entry<String, ArrayList<BottomTab>> entry : bottomTabMap.entrySet()) {
                    BottomTab bottomTab = _0zQT.LJJJLIIL(entry.getValue());
                    if (bottomTab != null) {
                        SafeLazy<BaseTabFactory> tabLazy = getTabMap().get(bottomTab.bottomTabKey);
                        if (tabLazy != null) {
                            BaseTabFactory tab = tabLazy.getValue();
                            if (tab != null) {
                                BottomTabProtocol bottomProtocol = (BottomTabProtocol) tab.bottomProtocol.getValue();
                            }
                        }
                    }
                }
            }
        } else {
            // Gate-off path: each non-null factory has its bottom and then its top protocol
            // obtained before it is registered for lookups.
            for (BaseTabFactory factory : servicesProvider.getValue()) {
                if (factory == null) {
                    continue;
                }
                BottomTabProtocol bottomProtocol = (BottomTabProtocol) factory.bottomProtocol.getValue();
                TopTabProtocol topProtocol = (TopTabProtocol) factory.topProtocol.getValue();
                // Example: a factory whose getTabType() is TabType15.ACTIVITY is stored under
                // TabType15.ACTIVITY.getKey(); a later factory with the same key replaces it.
                tabByKey.getValue().put(factory.getTabType().getKey(), factory);
            }
        }
        TabSceneTracer.recordSceneEnd("scene_init_protocol");
        initialized = true;
        }
    }
}
