package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/** Reads a cached file: a FileInputStream, under the name the files give it. */
public class CacheFileInputStream extends FileInputStream {
    public CacheFileInputStream(File file) throws FileNotFoundException {
        super(file);
    }

    public CacheFileInputStream(String path) throws FileNotFoundException {
        super(path);
    }
}
