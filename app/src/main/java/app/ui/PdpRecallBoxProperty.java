/*
 * Kotlin property reference to PdpMainState's recallBox, shared through INSTANCE; get casts the
 * receiver and returns its RecallBox.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpRecallBoxProperty extends PropertyReference1Impl {
    public static final PdpRecallBoxProperty INSTANCE = new PdpRecallBoxProperty();

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((PdpMainState) obj).getRecallBox();
    }

    public PdpRecallBoxProperty() {
        // The signature names the getter and its RecallBox return type.
        super(PdpMainState.class, "recallBox",
                "getRecallBox()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/RecallBox;", 0);
    }
}
