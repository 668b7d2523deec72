/*
 * Receives the image creator's output for the edit-icon assem. When the result code is -1, it
 * wraps the icon id, apply flag and origin select type into creator data and updates the icon on
 * the assem's EffectEditVM.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.EffectImgCreator$Output;
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditIconAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM;

public final class EffectEditIconListener implements IconOutputCallback {

    public final EffectEditIconAssem assem;

    public EffectEditIconListener(final EffectEditIconAssem assem) {

        this.assem = assem;
    }

    @Override
    public final void onCreatorOutput(final EffectImgCreator$Output creatorOutput) {

        final EffectEditIconAssem assem = this.assem;

        // getClass is called only for the NullPointerException it throws on a null assem.
        assem.getClass();

        // Any other result code leaves the view model untouched.
        if (creatorOutput.resultCode == -1) {

            // The select type is null when originIconData is null; the type slot is null, and 0
            // and 56 are passed as they stand.
            final EditImageEffectImgCreatorData editImageEffectImgCreatorData = new EditImageEffectImgCreatorData(
                creatorOutput.effectIconId,
                creatorOutput.applyEffectChecked,
                creatorOutput.originIconData != null ? creatorOutput.originIconData.selectType : null,
                null,
                0,
                56
            );

            // The view model is read through the assem's AssemVMLazy and cast to EffectEditVM, so
            // the cast fails if the holder yields another type.
            AssemVMLazy assemVMLazy = assem.viewModelLazy;

            DelegatedProperty<Object>[] delegatedProperties = EffectEditIconAssem.kProperties;

            ((EffectEditVM) assemVMLazy.getValue()).updateEffectIcon(creatorOutput.effectIconUri, editImageEffectImgCreatorData);
        }
    }

}
