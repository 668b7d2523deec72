/*
 * Property reference to VideoPublishState's cancelEvent, shared through the INSTANCE singleton;
 * get casts its argument to VideoPublishState and returns getCancelEvent().
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishState;

public final class CancelEventProperty extends PropertyReference {

    public static final CancelEventProperty INSTANCE = new CancelEventProperty();

    public CancelEventProperty() {
        super(VideoPublishState.class, "cancelEvent", "getCancelEvent()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoPublishState) obj).getCancelEvent();
    }
}
