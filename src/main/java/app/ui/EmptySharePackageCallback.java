/*
 * Share handler whose handleShare has an empty body, so the context, package and panel item are
 * all ignored.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class EmptySharePackageCallback implements SharePackageHandler {
    @Override
    public final void handleShare(Context context, BaseSharePackage baseSharePackage, SharePanelItem sharePanelItem) {
    }
}
