/*
 * Handles dialog dismissal for two targets, chosen by kind. Kind 0 passes the dismiss to an AR
 * sticker presenter, gated by a boolean setting that defaults to true. Kind 1 dismisses the music
 * cut API of an edit scene.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerARPresenter;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class DialogDismissListener18 implements android.content.DialogInterface.OnDismissListener {

    public static final void onDismissUpload(DialogDismissListener18 self, DialogInterface dialog) {
        // Read from the primary settings provider with a default of true. When it is false, the
        // checks below are skipped and handleDismiss always runs.
        var enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "effect_guidance_picker_fix", true, true);

        LiveData<Effect> effectLiveData;

        // With the fix enabled, dismissing only proceeds for a usable selected effect.
        if (enabled) {
            effectLiveData = ((UploadPicStickerARPresenter) self.target).effectLiveData;
            // Returning early on missing live data has the same effect as a null or unusable
            // effect: handleDismiss is skipped in each of these cases.
            if (effectLiveData == null) return;

            var effect = effectLiveData.getValue();
            if (effect == null || !((UploadPicStickerARPresenter) self.target).canUseEffect(effect)) return;
        }

        ((UploadPicStickerARPresenter) self.target).handleDismiss();
    }

    public static final void onDismissMusicCut(DialogDismissListener18 self, DialogInterface dialog) {
        ((EditMusicCutScene2) self.target).getEditCutMusicApi6().dismiss();
    }
    public final int kind;
    /**
     * Cast to a different type for each kind, so the target must match the kind passed to the
     * constructor.
     */
    public Object target;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0 -> onDismissUpload(this, dialog);
            case 1 -> onDismissMusicCut(this, dialog);
        }
    }
    public DialogDismissListener18(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
