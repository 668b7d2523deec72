/*
 * Holds one DataLoaderHelper, created when the class loads and shared by every PreloadTask.
 */
package app.ui;

import com.ss.ttvideoengine.DataLoaderHelper;

public final class DataLoaderHolder {
    public final static DataLoaderHelper dataLoaderHelper = new DataLoaderHelper();
}
