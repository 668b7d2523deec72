/*
 * Keeps play lists per scene for video preloading. Aweme JSON strings are parsed with Gson and
 * turned into play requests by the player dependency service. The requests are appended to a
 * concurrent list stored under the scene key. Any preload session registered for that scene is
 * then handed the whole list. Both maps are static and shared by all callers, and the shown
 * methods only use the "mall_home_scene" key. refreshPlayList drops the current list before
 * appending, while appendPlayList only adds.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSceneRegistry {

    public static final MediaSceneRegistry INSTANCE = new MediaSceneRegistry();

    /**
     * Maps a scene key to a host whose consumer is cast to PreloadSession each time that scene's
     * play list changes.
     */
    public static final ConcurrentHashMap<String, SceneHost2<RoomValueConsumer>> sceneHosts = new ConcurrentHashMap<>();

    /**
     * Maps a scene key to its accumulated play requests, some of which may be null.
     * CopyOnWriteArrayList gives a session that iterates the shared list a stable snapshot while
     * new batches are appended.
     */
    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<PlayerVideo>> playersByScene = new ConcurrentHashMap<>();

    // Parses each aweme JSON string into a play request and appends it to the scene's play list.
    public static void appendPlayList(List list) {
        // Null or empty input returns before logging, so no scene list is created.
        if (list != null) {
            if (!list.isEmpty()) {
                MediaSceneRegistry mediaSceneRegistry = INSTANCE;
                Logger16 logger16 = Logger16.LOGGER;
                String str = "mall_home_scene";
                String str2 = str;
                String str3 = str2;
                String strBuildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MediaStrategyManager appendPlayList ").append(str2).append(" awemeStrList=").append(list.size()));
                logger16.getClass();
                Logger16.log(strBuildString);
                ConcurrentHashMap<String, CopyOnWriteArrayList<PlayerVideo>> concurrentHashMap = playersByScene;
                // The list is created on first use, so later appends and the preload session share
                // one list object.
                if (concurrentHashMap.get(str3) == null) {
                    concurrentHashMap.put(str3, new CopyOnWriteArrayList<>());
                }
                CopyOnWriteArrayList copyOnWriteArrayList = concurrentHashMap.get(str3);
                if (copyOnWriteArrayList != null) {
                    mediaSceneRegistry.getClass();
                    // Exactly one entry is added per input string, so input order and length are
                    // kept, and any failure adds null instead of dropping the item. For example,
                    // three strings whose second is malformed JSON yield a request, then null,
                    // then a request.
                    ArrayList arrayList = new ArrayList(CollectionUtils2.sizeHint(list, 10));
                    for (String str4 : (List<String>) list) {
                        mediaSceneRegistry.getClass();
                        String serviceClassName = null;
                        Object player = null;
                        if (str4 != null) {
                            Aweme aweme = null;
                            try {
                                GsonHelper2.INSTANCE.getClass();
                                aweme = (Aweme) GsonHelper2.getGson().fromJson(str4, Aweme.class);
                            } catch (Throwable th) {
                                Logger16 logger = Logger16.LOGGER;
                                String message = th.getMessage();
                                logger.getClass();
                                Logger16.log(message);
                            }
                            if (aweme != null) {
                                mediaSceneRegistry.getClass();
                                IECommerceHostService iECommerceHostService;
                                // With the switch on, a new service is created through the plugin
                                // factory for every parsed aweme. Its start time, interface name,
                                // implementation class name and success are then reported. With
                                // the switch off, the service is taken from ServiceLocator9 after
                                // making sure it is initialized.
                                if (EcomSaasSwitchGate.isEnabled()) {
                                    ServiceLocator9.INSTANCE.ensureInit();
                                    long jElapsedRealtime = SystemClock.elapsedRealtime();
                                    iECommerceHostService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false);
                                    boolean z = iECommerceHostService != null;
                                    String name = IPlayerDependencyService.class.getName();
                                    if (iECommerceHostService != null) {
                                        serviceClassName = iECommerceHostService.getClass().getName();
                                    }
                                    EcomSaasReporter.reportServiceCreate(jElapsedRealtime, 1, name, serviceClassName, z);
                                } else {
                                    ServiceLocator9.INSTANCE.ensureInit();
                                    iECommerceHostService = ServiceLocator9.locator.getService(IPlayerDependencyService.class);
                                }
                                // A missing service leaves this entry null.
                                if (iECommerceHostService != null) {
                                    player = ((IPlayerDependencyService) iECommerceHostService).toIPlayRequest(aweme);
                                }
                            }
                        }
                        arrayList.add(player);
                    }
                    // The whole batch is added in one call, after all parsing is done.
                    copyOnWriteArrayList.addAll(arrayList);
                    SceneHost2<RoomValueConsumer> sceneHost2 = sceneHosts.get(str3);
                    if (sceneHost2 != null) {
                        PreloadSession preloadSession = (PreloadSession) sceneHost2.getConsumer();
                        if (preloadSession != null) {
                            // The session receives the full accumulated list, not just this batch.
                            preloadSession.updatePlayers(str3, copyOnWriteArrayList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the scene's play list by removing the old one and appending the new input. Null or
     * empty input leaves the scene with no list, and no preload session is notified.
     */
    public static void refreshPlayList(List list) {
        Logger16 logger16 = Logger16.LOGGER;
        String str = "mall_home_scene";
        String str2 = str;
        // Unlike appendPlayList, this logs even for null input, with the size shown as null.
        String strBuildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MediaStrategyManager refreshPlayList ").append(str2).append(" awemeStrList=").append(list != null ? Integer.valueOf(list.size()) : null));
        logger16.getClass();
        Logger16.log(strBuildString);
        playersByScene.remove(str);
        appendPlayList(list);
    }
}
