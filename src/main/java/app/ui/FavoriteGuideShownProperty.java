/*
 * Works the same way as FavoriteGuideProperty and also reads PdpMainState.showFavoriteGuide. The
 * super call gives the class, the name and the getter signature, and get casts its argument and
 * returns the boxed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class FavoriteGuideShownProperty extends StatePropertyReference {
    public static final FavoriteGuideShownProperty INSTANCE = new FavoriteGuideShownProperty();

    public FavoriteGuideShownProperty() {
        super(PdpMainState.class, "showFavoriteGuide", "getShowFavoriteGuide()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).getShowFavoriteGuide();
    }
}
