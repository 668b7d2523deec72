/*
 * A callback for a music video list request: one method delivers a loaded MusicAwemeList, the
 * other reports a failure with an int and two strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

public interface MusicAwemeListCallback<T> {
    void onFailed(int i, String str, String str2);

    void onSuccess(MusicAwemeList musicAwemeList);
}
