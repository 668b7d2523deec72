/*
 * A shared singleton property reference whose get casts its argument to ImagesProgressState and
 * returns getViewState(); the constructor records the class, property name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;

public final class ImagesViewStateGetter extends PropertyReference {
    public static final ImagesViewStateGetter INSTANCE = new ImagesViewStateGetter();

    @Override
    public final Object get(Object obj) {
        return ((ImagesProgressState) obj).getViewState();
    }

    public ImagesViewStateGetter() {
        super(ImagesProgressState.class, "viewState", "getViewState()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }
}
