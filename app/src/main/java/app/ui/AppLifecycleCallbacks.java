/*
 * Callback contract for a lifecycle participant: attach, create, start, foreground and background
 * changes, memory trimming and detach, plus hooks that may replace Resources or rewrite strings.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

public interface AppLifecycleCallbacks {
    void onContextReady(Context context);
    void attach(Context baseContext);
    void onCreate();
    void onStart();
    void onForeground();
    void onBackground();
    void onTrimMemory(int level);
    void detach();
    Resources adjustResources(Resources res);
    String transformString(String input);
}
