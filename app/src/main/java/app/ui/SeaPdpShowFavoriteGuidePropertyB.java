/*
 * Second Kotlin property reference to SeaPdpMainState.showFavoriteGuide, with the same name,
 * descriptor and getter as SeaPdpShowFavoriteGuideProperty.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpShowFavoriteGuidePropertyB extends PropertyReference1Impl {

    public static final SeaPdpShowFavoriteGuidePropertyB INSTANCE = new SeaPdpShowFavoriteGuidePropertyB();

    @Override
    public final Object get(Object obj) {
        // A null is returned as it is; a non-SeaPdpMainState argument throws ClassCastException.
        return ((SeaPdpMainState) obj).getShowFavoriteGuide();
    }

    public SeaPdpShowFavoriteGuidePropertyB() {
        super(SeaPdpMainState.class, "showFavoriteGuide", "getShowFavoriteGuide()Ljava/lang/Boolean;", 0);
    }
}
