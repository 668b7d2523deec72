/*
 * Write-only contract for live room launch parameters: flags, room id, landing page, typed extras
 * and a validity check.
 */
package app.ui;

/**
 * 直播间启动参数的抽象
 */

public interface LaunchParams {

    void addFlags(int flags);

    void setRoomId(long roomId);

    void setLandingPage(int landingPage);

    boolean isValid();

    void putBoolean(String key, boolean value);

    void putString(String key, String value);
}
