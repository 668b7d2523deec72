/*
 * Property reference over PdpMainState's showFavoriteGuide. The super call passes the owner class,
 * the property name and the JVM getter signature, and get casts its argument to the state and
 * returns the boxed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class FavoriteGuideProperty extends StatePropertyReference {
    public static final FavoriteGuideProperty INSTANCE = new FavoriteGuideProperty();

    public FavoriteGuideProperty() {
        super(PdpMainState.class, "showFavoriteGuide", "getShowFavoriteGuide()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).getShowFavoriteGuide();
    }
}
