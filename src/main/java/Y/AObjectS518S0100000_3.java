/*
 * Two-argument callbacks. Id 0 forwards a sticker id and an extra string to the target widget's
 * stickerHandler and returns its result. Id 1 turns a string and an ImageModel into an
 * EffectResult2, or null, and reports it to the target's effectListener.
 */
package Y;

import X.EffectResult2;
import X.PlayerHolder;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.broadcast.video.VideoWidget;

import kotlin.jvm.functions.Function2;

public class AObjectS518S0100000_3 implements Function2 {
    public final int $id;

    public Object target;

    public AObjectS518S0100000_3(Object obj, int i) {
        this.$id = i;
        this.target = obj;
    }

    public static final Object applyStickerToWidget(AObjectS518S0100000_3 lambda, Object obj, Object obj2) {
        VideoWidget videoWidget = (VideoWidget) lambda.target;
        String stickerId = (String) obj;
        String extra = (String) obj2;
        // The handler's return value is passed straight back as the result of invoke.
        return videoWidget.stickerHandler.applySticker(stickerId, extra);
    }

    public static final Object dispatchEffectResult(AObjectS518S0100000_3 lambda, Object obj, Object obj2) {
        final PlayerHolder playerHolder = (PlayerHolder) lambda.target;
        String str = (String) obj;
        ImageModel imageModel = (ImageModel) obj2;
        // Without a listener nothing is built and null is returned.
        if (playerHolder.effectListener == null) {
            return null;
        }
        // The null check comes first, so equals and isEmpty are never called on null. ("0", image)
        // and ("", image) yield null, ("12", null) also yields null, and ("12", image) yields
        // EffectResult2("12", image).
        final EffectResult2 effectResult = (str == null || str.equals("0") || str.isEmpty() || imageModel == null) ? null : new EffectResult2(str, imageModel);
        // The listener is called even when effectResult is null.
        playerHolder.effectListener.onEffectResult(effectResult);
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                return applyStickerToWidget(this, obj, obj2);
            case 1:
                return dispatchEffectResult(this, obj, obj2);
            default:
                return null;
        }
    }
}
