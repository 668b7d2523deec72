/*
 * Called with the SharePackage that a clicked item refers to.
 */
package app.ui;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public interface SharePackageListener {
    void onPackageClick(SharePackage sharePackage);
}
