/*
 * Kotlin property reference to PdpMainState's userRight, shared through INSTANCE; get casts the
 * receiver and returns its UserRight.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpUserRightProperty extends PropertyReference1Impl {
    public static final PdpUserRightProperty INSTANCE = new PdpUserRightProperty();

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((PdpMainState) obj).getUserRight();
    }

    public PdpUserRightProperty() {
        // The signature names the getter and its UserRight return type.
        super(PdpMainState.class, "userRight",
                "getUserRight()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/UserRight;", 0);
    }
}
