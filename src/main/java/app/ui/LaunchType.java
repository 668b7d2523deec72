/*
 * Launch sources, each with a lowercase snake-case label; beginLaunch turns ClickPushCold into
 * ClickPushWarm when a launch is already tracked.
 */
package app.ui;

public enum LaunchType {
    Launcher("launcher"), Warm("warm"), ShowPush("show_push"),
    Deeplink("deeplink"), ClickPushCold("click_push_cold"),
    ClickPushWarm("click_push_warm");

    public final String label;

    LaunchType(String label) {
        this.label = label;
    }
}
