/*
 * Contract for writing content to a file, reporting the outcome as a boolean.
 */
package app.ui;

import java.io.File;

public interface FileSaver { boolean save(File file); }
