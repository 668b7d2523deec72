/*
 * A shared singleton property reference whose get casts its argument to ImagesProgressState and
 * returns getPause(); the constructor records the class, property name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;

public final class ImagesPauseGetter extends PropertyReference {
    public static final ImagesPauseGetter INSTANCE = new ImagesPauseGetter();

    @Override
    public final Object get(Object obj) {
        return ((ImagesProgressState) obj).getPause();
    }

    public ImagesPauseGetter() {
        super(ImagesProgressState.class, "pause", "getPause()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }
}
