/*
 * Per-launch fields read and written by LauncherCameraReporter. Static fields shared by all
 * instances number the reporters, hold the current one and track cold launch and whether a report
 * was already sent.
 */
package app.ui;

public final class LauncherCameraState {
    /**
     * Incremented once per reporter to build its tag.
     */
    public static int instanceCounter = 0;
    public static LauncherCameraReporter currentReport = null;
    /**
     * True until the first successful report, which sends it as the cold flag and then clears it.
     */
    public static boolean coldLaunch = true;
    public static boolean sessionReport = false;

    public int newDevice;
    public long launcherCameraTime;
    public long renderEnvTime;
    public String ameEnterFrom = "";
    public int recoveryType = RecoveryType.NOT_SET.getValue();
    public int launcherCameraResult = 1;
    public int launcherRenderEnvResult = 1;
    public int createProjectCode = 1;
    public boolean noCameraPermission;
    public boolean rejectCameraPermission;
    public boolean hasShowLoading;
    public boolean mainDraftFetchFail;
    public boolean mainScriptFetchFail;
    public boolean defaultModelFetchFail;
    public long veLaunchCostTime;
    public long eeLaunchCostTime;
    /**
     * Starts at -1, unlike the other times, and resetValue leaves it unchanged.
     */
    public long cameraResourceLoadTime = -1L;
}
