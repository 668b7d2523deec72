/*
 * Holds process-wide static state: one shared, mutable list of Aweme objects and a long timestamp
 * that any caller can read or overwrite.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeCache2 {
    public static final List<Aweme> INSTANCE = new ArrayList<>();
    public static long lastTimestamp;
}
