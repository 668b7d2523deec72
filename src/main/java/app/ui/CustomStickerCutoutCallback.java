/*
 * Handles the result of an image cutout screen. When the request code matches and the result code
 * is OK (-1), it reads the cutout's path and puts it into the result intent with the effect. It
 * then hands that intent back through the handler's activity and finishes that activity. Any other
 * request or result code is ignored.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcelable;

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia;
import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class CustomStickerCutoutCallback implements OnActivityResultCallback {
    public final int requestCode;
    public final Effect effect;
    public final AmeCutoutResultHandler handler;

    public CustomStickerCutoutCallback(int i, Effect effect, AmeCutoutResultHandler amecutoutresulthandler) {
        this.requestCode = i;
        this.effect = effect;
        this.handler = amecutoutresulthandler;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        String str;
        int i3 = this.requestCode;
        if (i3 == i) {
            if (i2 == -1) {
                EditMedia editMedia;
                if (intent != null) {
                    editMedia = (EditMedia) intent.getParcelableExtra("ame_image_cutout_result_key");
                } else {
                    // A null result intent still produces a result: a fresh intent is created to
                    // carry the sticker extras, and the path falls back to an empty string.
                    intent = new Intent();
                    editMedia = null;
                }
                if (editMedia == null || (str = editMedia.getPath()) == null) {
                    str = "";
                }
                // Only the path is filled in; the other CustomStickerInfo arguments are null and
                // zero.
                intent.putExtra("custom_sticker_image_info", new CustomStickerInfo(null, str, 0, 0));
                Effect currentEffect = this.effect;
                // An effect that is not Parcelable is sent as a null extra rather than failing the
                // cast.
                intent.putExtra("custom_sticker", currentEffect instanceof Parcelable ? (Parcelable) currentEffect : null);
                ApiCallHooks.setFragmentResultWithIntent(-1, intent, this.handler.activity, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9bMiocYG7T736eju4e8scoJ4P7fJpaZchyn4zThxHXzFeB93JTugqTkYaC9z1o=", null));
                this.handler.activity.finish();
            }
        }
    }
}
