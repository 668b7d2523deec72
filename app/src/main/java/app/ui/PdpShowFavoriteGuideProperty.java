/*
 * Kotlin property reference that reads showFavoriteGuide from a PdpMainState; the value is
 * returned without unboxing, so callers must handle null.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpShowFavoriteGuideProperty extends PropertyReference1Impl {

    public static final PdpShowFavoriteGuideProperty INSTANCE = new PdpShowFavoriteGuideProperty();

    @Override
    public final Object get(Object obj) {
        // showFavoriteGuide: Boolean?
        return ((PdpMainState) obj).getShowFavoriteGuide();
    }

    public PdpShowFavoriteGuideProperty() {
        // The descriptor returns java.lang.Boolean, an object type.
        super(PdpMainState.class, "showFavoriteGuide", "getShowFavoriteGuide()Ljava/lang/Boolean;", 0);
    }
}
