/*
 * Hooks for a bridge call's timeline: when it starts, when it ends with an int and strings, and
 * when its events are logged.
 */
package app.ui;

import org.json.JSONException;

public interface JsbTimelineListener
{
    public abstract void onCallEnd(String s, String s1, int i, String s2, JsbTimelineEvents jsbtimelineevents);

    public abstract void onCallLogged(String s, String s1, JsbTimelineEvents jsbtimelineevents);

    public abstract void onCallStart(BridgeInvocation bridgeinvocation, int i)
        throws JSONException;
}
