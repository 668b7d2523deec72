/*
 * Forwards an image generation result to the view model's onIconGenerated, tagged with the icon
 * type fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.EffectImgCreator$Output;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM;

public final class EffectImgCallbackImpl implements EffectImgCallback {
    public final EffectIconType iconType;
    public final EffectEditV2VM viewModel;

    public EffectImgCallbackImpl(EffectEditV2VM effectEditV2VM, EffectIconType effectIconType) {
        this.viewModel = effectEditV2VM;
        this.iconType = effectIconType;
    }

    @Override
    public final void onFailure() {
        // Failure is reported as a null output for the same icon type.
        this.viewModel.onIconGenerated(this.iconType, null);
    }

    @Override
    public final void onSuccess(EffectImgCreator$Output effectImgCreator$Output) {
        this.viewModel.onIconGenerated(this.iconType, effectImgCreator$Output);
    }
}
