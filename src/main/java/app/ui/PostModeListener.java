/*
 * Callback pair that shows the post mode entrance for a given PostModeEntranceMechanism or hides
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;

public interface PostModeListener {
    void hidePostModeEntrance();

    void showPostModeEntrance(PostModeEntranceMechanism mechanism);
}
