/*
 * Turns an optional file into a list of file URIs: an empty list for a null file, otherwise a
 * single URI built by Uri.fromFile.
 */
package app.ui;

import android.net.Uri;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class FileUriProvider extends UriSource {
    public final File file;

    public FileUriProvider(File file2) {
        this.file = file2;
    }

    @Override
    public final List<Uri> toUris() {
        File file2 = this.file;
        if (file2 == null) {
            return EmptyListSingleton.INSTANCE;
        }
        return Collections.singletonList(Uri.fromFile(file2));
    }
}
