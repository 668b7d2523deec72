/*
 * Property reference exposing SkuState's protectionProgramText, a LinkRichText per the getter
 * signature, through one static INSTANCE; get throws ClassCastException when handed an object that
 * is not a SkuState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class ProtectionProgramTextRef extends PropertyReference1Impl {
    public static final ProtectionProgramTextRef INSTANCE = new ProtectionProgramTextRef();

    public ProtectionProgramTextRef() {
        super(SkuState.class, "protectionProgramText", "getProtectionProgramText()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/repository/dto/LinkRichText;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getProtectionProgramText();
    }
}
