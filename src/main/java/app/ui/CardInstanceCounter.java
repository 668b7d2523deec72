package app.ui;

public final class CardInstanceCounter {
    public static int currentCount;
    public static int totalCount;
    public static int peakCount;

    // Stores the current container count and the larger of it and the previous count.
    public static void updateCounts() {
        ContainerRegistry2.INSTANCE.getClass();
        int count = ContainerRegistry2.getActiveContainers().size() + MapUtilsKt.plus(ContainerRegistry2.cachedContainers, ContainerRegistry2.pendingContainers).size();
        // peakCount only compares with the previous count. Example: counts 5, 3 and 2 in turn
        // leave peakCount 5, 5, then 3.
        peakCount = Math.max(currentCount, count);
        currentCount = count;
    }
}
