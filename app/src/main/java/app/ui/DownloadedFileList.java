/*
 * Holds a public, final list of strings that starts empty and that callers fill in place.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class DownloadedFileList {
    public final List<String> files;

    public DownloadedFileList(int mask) {
        this.files = new ArrayList<String>();
    }
}
