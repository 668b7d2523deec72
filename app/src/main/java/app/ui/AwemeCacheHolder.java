/*
 * Static holder for a list of Aweme behind a WeakReference; it is null until assigned, and get()
 * can return null once the list is collected.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AwemeCacheHolder {
    public static WeakReference<List<Aweme>> awemeList;
}
