/*
 * Single-method callback that receives AnchorTransData; AnchorTransDelayedListener implements it.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AnchorTransData;

public interface AnchorTransCallback {
    void onAnchorTrans(AnchorTransData data);
}
