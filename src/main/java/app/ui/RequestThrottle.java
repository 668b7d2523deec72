package app.ui;

public final class RequestThrottle {

    public static String cachedToken = "";
    public static long expireTime = 0;

    public static void refresh() {
        // Epoch seconds. With the initial expireTime of 0 the condition holds, so the first call
        // always launches a fetch.
        long now = System.currentTimeMillis() / 1000;
        // Refetch when the cached value expires within ten minutes or a refresh is requested
        if (expireTime <= now + 600 || BigCardUtils.needsRefresh()) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new BigCardMusicFetchCoroutine(null), 3);
        }
    }
}
