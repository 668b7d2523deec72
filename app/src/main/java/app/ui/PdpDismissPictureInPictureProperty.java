/*
 * Kotlin property reference to PdpMainState's dismissPictureInPicture, shared through INSTANCE;
 * get casts the receiver and returns its EcPiPCloseType value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpDismissPictureInPictureProperty extends PropertyReference1Impl {
    public static final PdpDismissPictureInPictureProperty INSTANCE = new PdpDismissPictureInPictureProperty();

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((PdpMainState) obj).getDismissPictureInPicture();
    }

    public PdpDismissPictureInPictureProperty() {
        // Owner, property name and getter signature identify the referenced property; the trailing
        // 0 is the flags argument.
        super(PdpMainState.class, "dismissPictureInPicture",
                "getDismissPictureInPicture()Lcom/ss/android/ugc/aweme/ecommerce/model/EcPiPCloseType;", 0);
    }
}
