package com.ss.android.ugc.aweme.spark;

import org.json.JSONObject;

/** What the Spark web and Lynx container asks of the app that hosts it. */
public interface ISparkHostApi {
    /** Whether the container may open pages here. */
    boolean isLiveAvailable();

    /** Whether the container's events are reported. */
    boolean isEnabled();

    /** Sends an event with its parameters to the app's event log. */
    void onEventV3(String event, JSONObject params);

    /** Whether page elements are reported. */
    boolean shouldReportElement();

    /** Called once the container has taken the app's dark mode. */
    void onDarkModeSynced();
}
