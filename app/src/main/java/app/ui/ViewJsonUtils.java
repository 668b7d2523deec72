package app.ui;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the game pages: their tracking data as string params and JSON, string checks, work
 * posted to a view, and a login-gated action.
 */
public final class ViewJsonUtils {
    private static final Gson GSON = new Gson();

    private ViewJsonUtils() {
    }

    /** Each entry's value as a string; a null map or value gives none. */
    public static Map<String, String> toStringMap(Map<String, ?> map) {
        Map<String, String> result = new LinkedHashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    result.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return result;
    }

    public static Map<String, String> toParams(Map<String, ?> map) {
        return toStringMap(map);
    }

    /** The object as JSON; null for null or an object that can't be written. */
    public static String toJsonString(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            return GSON.toJson(obj);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isValidJson(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isNonBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    public static boolean hasContent(String s) {
        return isNonBlank(s);
    }

    public static boolean isValidString(String s) {
        return isNonBlank(s);
    }

    public static void post(View view, Runnable task) {
        view.post(task);
    }

    public static void postOnView(View view, Runnable task) {
        post(view, task);
    }

    public static void postToView(View view, Runnable task) {
        post(view, task);
    }

    public static void postDelayed(View view, Runnable task, long delayMillis) {
        view.postDelayed(task, delayMillis);
    }

    /** Runs the task once the view has been laid out: now if it has, else after its next layout. */
    public static void runWhenLaidOut(View view, Runnable task) {
        if (view.isLaidOut()) {
            task.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                task.run();
            }
        });
    }

    public static void waitForLayout(View view, Runnable task) {
        runWhenLaidOut(view, task);
    }

    public static void postWhenReady(View view, Runnable task) {
        runWhenLaidOut(view, task);
    }

    /**
     * Calls back with true when an account is signed in. No sign-in page stands here, so without
     * an account the login step fails and the callback gets false.
     */
    public static void requireLoginThen(Context context, String type, String enterFrom, String sourceEntrance,
                                        Function2<? super Boolean, ? super Throwable, Unit> callback) {
        callback.invoke(ServiceLocator5.INSTANCE.getAccountService().isLogin(), null);
    }
}
