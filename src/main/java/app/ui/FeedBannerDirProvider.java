/*
 * Returns the absolute path of a feedbanner directory under the storage directory of the context
 * from cached task 0, creating the directory when it does not exist.
 */
package app.ui;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class FeedBannerDirProvider extends Lambda2 implements Function0 {
    public FeedBannerDirProvider() {
        super(0);
    }

    public final Object invoke() {
        ActivityProvider2 provider = (ActivityProvider2) ActivityStack2.INSTANCE.getCachedTask(0);
        Context context = provider != null ? provider.getContext() : null;
        File dir = new LocalFile(context != null ? ViewUtils2.getStorageDir(context) : null, "feedbanner");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path;
        // make sure the returned path ends with a separator
        if (a0.LJJIJ(dir.getAbsolutePath(), File.separatorChar)) {
            path = dir.getAbsolutePath();
        } else {
            // A path such as /data/files/feedbanner gains the separator here and becomes
            // /data/files/feedbanner/.
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append(dir.getAbsolutePath());
            builder.append(File.separatorChar);
            path = StringBuilderUtils.build(builder);
        }
        return path;
    }
}
