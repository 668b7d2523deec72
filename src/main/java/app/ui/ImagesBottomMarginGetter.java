/*
 * A shared singleton property reference whose get casts its argument to ImagesProgressState and
 * returns getBottomMargin(); the constructor records the class, property name and getter
 * signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;

public final class ImagesBottomMarginGetter extends PropertyReference {
    public static final ImagesBottomMarginGetter INSTANCE = new ImagesBottomMarginGetter();

    @Override
    public final Object get(Object obj) {
        return ((ImagesProgressState) obj).getBottomMargin();
    }

    public ImagesBottomMarginGetter() {
        super(ImagesProgressState.class, "bottomMargin", "getBottomMargin()Lcom/bytedance/jedi/arch/JediIntEvent;", 0);
    }
}
