package app.ui;

import java.io.File;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

public final class FileUriUtils {
    /**
     * From API 24 the Uri comes from the "<package>.fileprovider" authority, so package "a.b" uses
     * "a.b.fileprovider". Older versions get a plain file Uri.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(context.getPackageName()).append(".fileprovider")), file);
        }
        return Uri.fromFile(file);
    }
}
