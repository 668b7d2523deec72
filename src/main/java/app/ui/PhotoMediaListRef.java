/*
 * Singleton property reference for the photoMediaList property of ChooseMediaState. get casts its
 * argument to ChooseMediaState and returns getPhotoMediaList(), so an argument of another type
 * throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState;

public final class PhotoMediaListRef extends StatePropertyReference {
    public static final PhotoMediaListRef INSTANCE = new PhotoMediaListRef();

    public PhotoMediaListRef() { super(ChooseMediaState.class, "photoMediaList", "getPhotoMediaList()Lcom/ss/android/ugc/aweme/ecommerce/base/selector/model/MediaRefreshData;", 0); }

    @Override
    public Object get(Object obj) {
        ChooseMediaState state = (ChooseMediaState) obj;
        return state.getPhotoMediaList();
    }
}
