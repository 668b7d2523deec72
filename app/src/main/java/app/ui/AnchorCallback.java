/*
 * Single-method callback that receives an AnchorCommonStruct once it has loaded.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

public interface AnchorCallback {
    void onAnchorLoaded(AnchorCommonStruct anchorCommonStruct);
}
