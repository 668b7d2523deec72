/*
 * Immutable pair of a context and a share package, passed to share panel parts; subclasses add
 * layout pieces.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public class ShareContext {
    public final Context context;
    public final SharePackage sharePackage;

    public ShareContext(Context context, SharePackage sharePackage) {
        this.context = context;
        this.sharePackage = sharePackage;
    }
}
