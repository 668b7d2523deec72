/*
 * Property reference to VideoPublishState's backEvent, shared through the INSTANCE singleton; get
 * casts its argument to VideoPublishState and returns getBackEvent().
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishState;

public final class BackEventProperty extends PropertyReference {

    public static final BackEventProperty INSTANCE = new BackEventProperty();

    public BackEventProperty() {
        super(VideoPublishState.class, "backEvent", "getBackEvent()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoPublishState) obj).getBackEvent();
    }
}
