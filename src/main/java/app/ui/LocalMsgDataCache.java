/*
 * Keeps per-user, per-message RAM data that is shared by the bridge handlers. Loading the class
 * creates the store map and registers a CurrentUserChangeListener with the account service.
 * resolveCurrentUserId caches the active user id. getRamData finds or creates that user's store
 * and returns the map for one message uuid.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalMsgDataCache {

    public static String currentUserId = "";

    public static final ConcurrentHashMap<String, UserRamDataStore> userRamStores;

    static {
        userRamStores = new ConcurrentHashMap<>();
        AccountService accountService = ServiceLocator.instance.getAccountService2();
        CurrentUserChangeListener listener = new CurrentUserChangeListener();
        ((UserSession) accountService).addListener(listener);
    }

    public static String resolveCurrentUserId() {
        ServiceLocator serviceLocator = ServiceLocator.instance;
        AccountService accountService = serviceLocator.getAccountService2();
        // The cached id is refreshed only when the account service reports it is no longer
        // current. A null id from the service is stored as an empty string.
        if (!((UserSession) accountService).isCurrentUser(currentUserId)) {
            String currentId = ((UserSession) serviceLocator.getAccountService2()).getCurUserId();
            if (currentId == null) {
                currentId = "";
            }
            currentUserId = currentId;
        }
        return currentUserId;
    }

    public static Map<String, Object> getRamData(String uuid) {
        String userId = resolveCurrentUserId();
        UserRamDataStore userStore = userRamStores.get(userId);
        if (userStore == null) {
            UserRamDataStore newStore = new UserRamDataStore();
            // putIfAbsent makes racing callers settle on one store: the loser drops its new store
            // and adopts the winner's. A plain read therefore still creates an empty store for the
            // user.
            UserRamDataStore existingStore = userRamStores.putIfAbsent(userId, newStore);
            userStore = existingStore != null ? existingStore : newStore;
        }
        Map<String, Object> map = userStore.dataByUser.get(uuid);
        // An unknown uuid gives an empty map instead of null.
        return map == null ? MapUtilsKt.emptyMap() : map;
    }
}
