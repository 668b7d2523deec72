/*
 * Runs one of three per-frame animation effects from a single ValueAnimator listener, chosen by
 * the kind fixed in the constructor. The untyped target and extra fields are cast differently for
 * each kind. The creator must pair each kind with matching objects, or the first frame fails with
 * ClassCastException. Kinds 0 and 1 ignore the animator's value and use each frame only as a
 * refresh tick for a VoiceAssem. Kind 2 reads its value from an animator stored in target.
 */
package Y;

import X.AudioFileInfo2;
import X.ShareToastView;
import X.ViewAttachTracker;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem;
import com.ss.android.ugc.aweme.transcript.IMVoiceTranscribeModel;

public class AUListenerS209S0200000_30 implements ValueAnimator.AnimatorUpdateListener {
    public Object target;
    public Object extra;
    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any kind other than 0, 1 or 2 makes every frame a no-op.
        switch (kind) {
        case 0:
            updateVoiceProgress(this, valueAnimator);
            return;
        case 1:
            updateTranscribe(this, valueAnimator);
            return;
        case 2:
            updateShareContainer(this, valueAnimator);
            return;
        default:
            return;
        }
    }

    /**
     * On each frame the progress provider is asked for the progress of the audio at extra's
     * localPath, and that progress is pushed into the progress view along with the matching label
     * text.
     */
    public static final void updateVoiceProgress(AUListenerS209S0200000_30 this_, ValueAnimator valueAnimator) {
        ((VoiceAssem) this_.target).getProgressView().setProgress(((VoiceAssem) this_.target).progressProvider.getProgress(((AudioFileInfo2) this_.extra).localPath));
        ((VoiceAssem) this_.target).getProgressTextView().setText(((VoiceAssem) this_.target).getProgressText());
    }

    public static final void updateTranscribe(AUListenerS209S0200000_30 this_, ValueAnimator valueAnimator) {
        ((VoiceAssem) this_.target).bindTranscribeModel((IMVoiceTranscribeModel) this_.extra, false);
    }

    public static final void updateShareContainer(AUListenerS209S0200000_30 this_, ValueAnimator valueAnimator) {
        // The value comes from the animator kept in target, not from the one passed in, so target
        // must be the animator that is running.
        Object animatedValue = ((ValueAnimator) this_.target).getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float boxedValue = (Float) animatedValue;
            if (boxedValue == null) return;
            float value = boxedValue;
            View clShareContainerFromXml = ((ShareToastView) this_.extra).getClShareContainerFromXml();
            // Translation grows linearly with value, from 0 at value 0 to the full transX and
            // transY at value 1.
            float translationX = ((ShareToastView) this_.extra).getTransX() * value;
            ViewAttachTracker.track(clShareContainerFromXml);
            clShareContainerFromXml.setTranslationX(translationX);
            ViewUtils5.setTranslationY(((ShareToastView) this_.extra).getClShareContainerFromXml(), ((ShareToastView) this_.extra).getTransY() * value);
            // Scale runs linearly from expectScale at value 0 to 1 at value 1. With expectScaleX
            // 0.5 and value 0.5, the scale is 0.5 - (0.5 - 1) * 0.5 = 0.75.
            ViewUtils5.setScaleX(((ShareToastView) this_.extra).getClShareContainerFromXml(), ((ShareToastView) this_.extra).getExpectScaleX() - (((ShareToastView) this_.extra).getExpectScaleX() - 1) * value);
            ViewUtils5.setScaleY(((ShareToastView) this_.extra).getClShareContainerFromXml(), ((ShareToastView) this_.extra).getExpectScaleY() - (((ShareToastView) this_.extra).getExpectScaleY() - 1) * value);
        }
    }

    public AUListenerS209S0200000_30(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
