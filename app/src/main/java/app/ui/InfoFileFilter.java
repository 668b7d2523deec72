/*
 * Accepts only file names ending in .info, using a case-sensitive suffix match.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class InfoFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".info");
    }
}
