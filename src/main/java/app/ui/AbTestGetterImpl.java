/*
 * Answers the effect editor's experiment queries by reading AbTestHolder.flags on every call, so
 * that field must be set before any getter runs, or the call fails with a NullPointerException.
 * Five methods pass the flag value straight through. The sticker-export and auto-render methods
 * still call into the flags object but return fixed answers.
 */
package app.ui;

import com.bytedance.ies.effecteditor.abtest.swig.EEABTestGetter;

public final class AbTestGetterImpl extends EEABTestGetter {
    @Override
    public final boolean ameMakeupMaterialMultiInstantiationViaAMG() {
        // The volatile field is read on every call, so a flags object swapped into AbTestHolder
        // affects the next query.
        return AbTestHolder.flags.isMakeupMultiInstantiationEnabled();
    }

    @Override
    public final int ameVFSOptimizationType() {
        return AbTestHolder.flags.vfsOptimizationType();
    }

    @Override
    public final boolean ameDisableFeatureExportOverwrite() {
        return AbTestHolder.flags.isDisableFeatureExportOverwrite();
    }

    @Override
    public final int ameEEAssetLoadOptimizationType() {
        return AbTestHolder.flags.getAssetLoadOptimizationType();
    }

    @Override
    public final boolean ameSupportDynamicAsset() {
        return AbTestHolder.flags.isSupportDynamicAsset();
    }

    @Override
    public final boolean enableExportStickerUseEffectForMET() {
        // The flag is queried, but the answer is always off.
        AbTestHolder.flags.enableStickerExportForMet();
        return false;
    }

    @Override
    public final boolean ameAutoRenderEnable() {
        // The flag is queried, but the answer is always on.
        AbTestHolder.flags.autoRender();
        return true;
    }
}
