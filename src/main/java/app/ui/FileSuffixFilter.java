/*
 * FileFilter that passes each file's name, the suffix given at construction and false to
 * a0.LJJIIJZLJL, and returns that answer.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.a0;

public final class FileSuffixFilter implements FileFilter {
    public final String suffix;

    @Override
    public final boolean accept(File file) {
        // file must be non-null, because getName is called on it directly.
        return a0.LJJIIJZLJL(file.getName(), this.suffix, false);
    }

    public FileSuffixFilter(String suffix) {
        this.suffix = suffix;
    }
}
