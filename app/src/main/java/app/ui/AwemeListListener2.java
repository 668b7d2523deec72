/*
 * Callback interface that receives an updated list of Aweme items.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface AwemeListListener2 {
    void onAwemeListUpdated(List<? extends Aweme> awemes);
}
