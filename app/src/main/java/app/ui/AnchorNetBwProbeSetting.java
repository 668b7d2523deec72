/*
 * Plain holder for anchor network bandwidth probe inputs; BwProbeUtil.buildRtcParams reads appId,
 * deviceId, versionName and appChannel from it.
 */
package app.ui;

public final class AnchorNetBwProbeSetting {
    public boolean anchorNetRtcProbeSwitch;
    public boolean anchorNetRtcModuleDownload;
    public String rtcAppId;
    public String appId;
    public String versionName;
    public String appChannel;
    public String deviceId;
    public BwProbeLiveType liveType;

    @Override
    public String toString() {
        // Strings are single-quoted; testModeHosts has no field here and always prints as 'null'.
        return "AnchorNetBwProbeSetting{anchorNetRtcProbeSwitch=" + this.anchorNetRtcProbeSwitch + ", anchorNetRtcModuleDownload=" + this.anchorNetRtcModuleDownload + ", rtcAppId='" + this.rtcAppId + '\'' + ", testModeHosts='" + (String) null + '\'' + ", appId='" + this.appId + '\'' + ", versionName='" + this.versionName + '\'' + ", appChannel='" + this.appChannel + '\'' + ", deviceId='" + this.deviceId + '\'' + ", liveType=" + this.liveType + '}';
    }
}
