/*
 * Turns a position into a result: negative positions such as -1 give EmptyResult5, while 0 or more
 * give a ValidPosition carrying the Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ResultFactory2 {
    
    public static ResultBase3 create(int position, Aweme aweme) {
        if (position < 0) {
            return EmptyResult5.INSTANCE;
        }
        return new ValidPosition(position, aweme, null);
    }
}
