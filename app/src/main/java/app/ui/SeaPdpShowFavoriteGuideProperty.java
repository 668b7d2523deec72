/*
 * Kotlin property reference that reads showFavoriteGuide from a SeaPdpMainState through the shared
 * INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpShowFavoriteGuideProperty extends PropertyReference1Impl {

    public static final SeaPdpShowFavoriteGuideProperty INSTANCE = new SeaPdpShowFavoriteGuideProperty();

    @Override
    public final Object get(Object seaPdpMainState) {
        // showFavoriteGuide: Boolean?
        return ((SeaPdpMainState) seaPdpMainState).getShowFavoriteGuide();
    }

    public SeaPdpShowFavoriteGuideProperty() {
        // The descriptor returns java.lang.Boolean, so get returns the object without unboxing and
        // a null reaches callers.
        super(SeaPdpMainState.class, "showFavoriteGuide", "getShowFavoriteGuide()Ljava/lang/Boolean;", 0);
    }
}
