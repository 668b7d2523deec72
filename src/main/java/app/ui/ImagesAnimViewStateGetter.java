/*
 * A shared singleton property reference whose get casts its argument to ImagesProgressState and
 * returns getAnimViewState(); the constructor records the class, property name and getter
 * signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;

public final class ImagesAnimViewStateGetter extends PropertyReference {
    public static final ImagesAnimViewStateGetter INSTANCE = new ImagesAnimViewStateGetter();

    @Override
    public final Object get(Object obj) {
        return ((ImagesProgressState) obj).getAnimViewState();
    }

    public ImagesAnimViewStateGetter() {
        super(ImagesProgressState.class, "animViewState", "getAnimViewState()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }
}
