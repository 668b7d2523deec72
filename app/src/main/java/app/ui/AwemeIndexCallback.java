/*
 * Callback interface that receives an aweme together with its cell position as an int array.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeIndexCallback {
    void onAwemeIndexed(Aweme aweme, int[] cellPosition);
}
