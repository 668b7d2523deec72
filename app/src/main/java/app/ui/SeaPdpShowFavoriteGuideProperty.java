package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads showFavoriteGuide from SeaPdpMainState. The getter returns a Boolean object, so callers
 * must handle null.
 */
public final class SeaPdpShowFavoriteGuideProperty extends _18oh {

    public static final SeaPdpShowFavoriteGuideProperty INSTANCE = new SeaPdpShowFavoriteGuideProperty();

    @Override
    public final Object get(Object obj) {
        // showFavoriteGuide: Boolean?
        return ((SeaPdpMainState) obj).getShowFavoriteGuide();
    }

    public SeaPdpShowFavoriteGuideProperty() {
        super(SeaPdpMainState.class, "showFavoriteGuide", "getShowFavoriteGuide()Ljava/lang/Boolean;", 0);
    }
}
