/*
 * Kotlin property reference to PdpMainState's protectionProgramText, shared through INSTANCE; get
 * casts the receiver and returns its LinkRichText.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpProtectionProgramTextProperty extends PropertyReference1Impl {
    public static final PdpProtectionProgramTextProperty INSTANCE = new PdpProtectionProgramTextProperty();

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((PdpMainState) obj).getProtectionProgramText();
    }

    public PdpProtectionProgramTextProperty() {
        // Owner, property name and getter signature identify the referenced property, including
        // its LinkRichText return type; the trailing 0 is the flags argument.
        super(PdpMainState.class, "protectionProgramText",
                "getProtectionProgramText()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/repository/dto/LinkRichText;",
                0);
    }
}
