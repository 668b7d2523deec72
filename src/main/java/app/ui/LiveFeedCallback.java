/*
 * Result callback: on success it delivers Awemes with their RoomStatusSource, and on failure an
 * int and a string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface LiveFeedCallback {
    void onSuccess(List<? extends Aweme> awemeList, RoomStatusSource roomStatusSource);

    void onFail(int i, String str);
}
