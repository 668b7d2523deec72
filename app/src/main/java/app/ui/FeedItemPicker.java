/*
 * Contract for picking an Aweme from a feed list, given a position, a flags string and a Boolean
 * callback, and returning it paired with an integer; a reset method is also required.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public interface FeedItemPicker {
    void reset();
    Pair<Integer, Aweme> pick(
            int position,
            List<? extends Aweme> items,
            String feedFlags,
            Function0<Boolean> callback
    );
}
