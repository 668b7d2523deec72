/*
 * One callback that receives a Context, a share package and a share panel item.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public interface SharePackageHandler {
    void handle(Context context, BaseSharePackage bundle, SharePanelItem shareSource);
}
