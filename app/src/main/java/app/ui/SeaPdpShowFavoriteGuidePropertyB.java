package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Same reader as SeaPdpShowFavoriteGuideProperty. The result may be null, since the descriptor is
 * an object Boolean.
 */
public final class SeaPdpShowFavoriteGuidePropertyB extends _18oh {

    public static final SeaPdpShowFavoriteGuidePropertyB INSTANCE = new SeaPdpShowFavoriteGuidePropertyB();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getShowFavoriteGuide();
    }

    public SeaPdpShowFavoriteGuidePropertyB() {
        super(SeaPdpMainState.class, "showFavoriteGuide", "getShowFavoriteGuide()Ljava/lang/Boolean;", 0);
    }
}
