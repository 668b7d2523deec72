/*
 * Two static Aweme slots shared across the process, which any code can set or read.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PendingAwemeHolder {
    public static Aweme firstAweme;
    public static Aweme secondAweme;
}
