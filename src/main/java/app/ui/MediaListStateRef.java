/*
 * Singleton property reference for the mediaListState property of ChooseMediaState. get casts its
 * argument to ChooseMediaState and returns getMediaListState(), so an argument of another type
 * throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState;

public final class MediaListStateRef extends StatePropertyReference {
    public static final MediaListStateRef INSTANCE = new MediaListStateRef();

    public MediaListStateRef() { super(ChooseMediaState.class, "mediaListState", "getMediaListState()Lcom/ss/android/ugc/aweme/ecommerce/base/selector/viewmodel/MediaListState;", 0); }

    @Override
    public Object get(Object obj) {
        ChooseMediaState state = (ChooseMediaState) obj;
        return state.getMediaListState();
    }
}
