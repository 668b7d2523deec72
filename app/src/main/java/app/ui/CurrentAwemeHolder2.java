/*
 * Holds one process-wide mutable Aweme in a static field, with no synchronization in this class.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CurrentAwemeHolder2 {
    public static Aweme currentAweme;
}
