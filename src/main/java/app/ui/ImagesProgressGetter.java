/*
 * A shared singleton property reference whose get casts its argument to ImagesProgressState and
 * returns the progress pair; the constructor records class, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;

public final class ImagesProgressGetter extends PropertyReference {
    public static final ImagesProgressGetter INSTANCE = new ImagesProgressGetter();

    @Override
    public final Object get(Object obj) {
        return ((ImagesProgressState) obj).getProgress();
    }

    public ImagesProgressGetter() {
        super(ImagesProgressState.class, "progress", "getProgress()Lkotlin/Pair;", 0);
    }
}
