/*
 * Single-method callback that receives an Aweme once one has been selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeCallback4 {
    public void onAwemeSelected(Aweme aweme);
}
