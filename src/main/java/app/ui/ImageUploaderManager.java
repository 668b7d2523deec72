/*
 * Singleton facade that forwards init to the IImageUploaderManager returned by
 * ImageUploaderManagerImpl.getInstance(), captured once when INSTANCE is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.upload.IImageUploaderManager;
import com.ss.android.ugc.aweme.creation.upload.ImageUploaderManagerImpl;

public final class ImageUploaderManager implements IImageUploaderManager {
    public static final ImageUploaderManager INSTANCE = new ImageUploaderManager();
    /**
     * Resolved once per ImageUploaderManager object, so init always goes to the same delegate.
     */
    public final IImageUploaderManager delegate = ImageUploaderManagerImpl.getInstance();

    @Override
    public final void init() {
        this.delegate.init();
    }
}
