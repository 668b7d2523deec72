/*
 * On a matching request code and an OK result (-1), it adds the effect to the returned intent,
 * passes that intent back through the handler's activity and finishes it. Any other request or
 * result code is ignored.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcelable;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectStickerResultCallback implements OnActivityResultCallback {
    public final int requestCode;
    public final Effect effect;
    public final AmeCutoutResultHandler handler;

    public EffectStickerResultCallback(int i, Effect effect, AmeCutoutResultHandler amecutoutresulthandler) {
        this.requestCode = i;
        this.effect = effect;
        this.handler = amecutoutresulthandler;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // The returned intent is reused as it is, and only the effect is added to it.
        if (this.requestCode == i && i2 == -1) {
            Effect currentEffect = this.effect;
            // An effect that is not Parcelable is stored as a null extra.
            intent.putExtra("custom_sticker", currentEffect instanceof Parcelable ? (Parcelable) currentEffect : null);
            ApiCallHooks.setFragmentResultWithIntent(-1, intent, this.handler.activity, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9bMiocYG7T736eju4e8scoJ4P7fJpaZchyn4zThxHXzFeB93JTugqTkYaC9z1o=", null));
            this.handler.activity.finish();
        }
    }
}
