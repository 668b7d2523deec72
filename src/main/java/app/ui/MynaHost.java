/*
 * Declares the services the embedding application supplies: app identity and version, Android
 * context, global parameters, a logger hook, event tracking and reporting, element creation, a
 * debug flag and a timestamp.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface MynaHost {
    int appId();

    String channel();

    void ensureNotReachHere(String message);

    Context getContext();

    /**
     * Callers in this code treat a null result as no parameters.
     */
    Map<String, Object> getGlobalParams();

    String getProcessName(Context context);

    String getSdkName();

    String getVersion();

    void setLogger(Function1 logger);

    /**
     * MynaEvent.send delivers every event through this method, with a non-null params map.
     */
    void trackEvent(String eventName, Map<String, ? extends Object> params);

    void reportEvent(String eventName, Map<String, ? extends Object> params);

    /**
     * Gives the host a way to build an animated element for a given type.
     */
    AnimatedElement createElement(ComponentContext2 componentContext, String type);

    boolean isDebug();

    long getTimestamp();
}
