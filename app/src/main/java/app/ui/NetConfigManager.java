/*
 * Lazily created, process-wide configuration holder. getInstance uses double-checked locking on
 * the volatile instance field, and the atomic and copy-on-write fields let threads read and update
 * settings without further locking. Two static helpers work on plain lists: endsWithAny tests a
 * string against suffixes, and loadList replaces a list's contents with the non-empty strings of
 * one JSON array.
 */
package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络相关配置管理器（单例）
 */
public final class NetConfigManager {
    public static volatile NetConfigManager instance;
    public static final AtomicBoolean sInitialized = new AtomicBoolean(false);

    /** 超时时间(毫秒)（默认60秒） */
    public final AtomicInteger timeoutMillis = new AtomicInteger(60000);

    /** 主机列表(线程安全的写时复制数组) */
    public final CopyOnWriteArrayList<String> hosts = new CopyOnWriteArrayList();

    public final AtomicBoolean enabled = new AtomicBoolean(true);

    public final AtomicBoolean dirty = new AtomicBoolean(false);

    public final AtomicInteger maxTotal = new AtomicInteger(320);

    public final AtomicInteger errorCount = new AtomicInteger(0);

    public final AtomicBoolean sent = new AtomicBoolean(false);

    public final CopyOnWriteArrayList<Integer> codes = new CopyOnWriteArrayList();

    public final CopyOnWriteArrayList<String> urlList = new CopyOnWriteArrayList();

    /** 主机列表状态容器 */
    public final HostListState state = new HostListState();

    public final List<String> pendingHosts = new CopyOnWriteArrayList();

    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public NetConfigManager() {
        new AtomicInteger(10000);
    }

    /**
     * A null or empty str or suffixes returns false. Empty suffixes are skipped because
     * endsWith("") is always true. This is a plain suffix match, so "xb.com" matches "b.com".
     */
    public static boolean endsWithAny(String str, List<String> suffixes) {
        if (!TextUtils.isEmpty(str) && suffixes != null && !suffixes.isEmpty()) {
            for (Object suffix : suffixes) {
                // Elements are cast, so a non-null element that is not a String can throw
                // ClassCastException; null elements are skipped by the isEmpty check.
                if (!TextUtils.isEmpty((CharSequence) suffix) && str.endsWith((String) suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static NetConfigManager getInstance() {
        // The unlocked first check avoids locking once the instance exists; the second check
        // inside the lock stops two racing threads from each constructing one.
        if (instance == null) {
            synchronized (NetConfigManager.class) {
                if (instance == null) {
                    instance = new NetConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null json with a non-empty key throws NullPointerException; an empty key, or a key without
     * an array value, leaves list untouched.
     */
    public static void loadList(String key, List list, JSONObject json) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return;
        }
        // Values are gathered before the list is touched, and an empty array still clears it; for
        // example, ["a.com", "", "b.com"] leaves list exactly [a.com, b.com].
        ArrayList values = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i);
            if (!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }
        list.clear();
        list.addAll(values);
    }
}
