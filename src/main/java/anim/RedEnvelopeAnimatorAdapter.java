/*
 * Logs the start and the end of a red envelope animation. Each log entry records the anchor flag
 * from the widget's room info, a key string and the envelope list from the info model. Kinds 0 and
 * 1 do the same thing on both events, and any other kind falls back to the library's empty
 * handlers. The listener changes no view state.
 */
package anim;

import app.ui.RedEnvelopeLogger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE;
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeMessage4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import java.util.List;

public class RedEnvelopeAnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public String key; // 0,1
    public Object envelopeInfo; // 0,1
    public Object widget; // 0,1

    /**
     * The info model and widget are kept as references, so the list and the anchor flag are read
     * when each event fires, not at construction.
     */
    public RedEnvelopeAnimatorAdapter(String key, RedEnvelopeInfoModel4FE redEnvelopeInfoModel4FE, RedEnvelopeWidget redEnvelopeWidget, int kind) {
        this.kind = kind;
        this.key = key;
        this.envelopeInfo = redEnvelopeInfoModel4FE;
        this.widget = redEnvelopeWidget;
    }

    /**
     * End logging uses the same three inputs as start logging; the two entries differ only in
     * which logger method records them.
     */
    public static final void onAnimationEndKind0(RedEnvelopeAnimatorAdapter s, Animator animator) {
        String str = s.key;
        List<RedEnvelopeMessage4FE> list = ((RedEnvelopeInfoModel4FE) s.envelopeInfo).envelopList;
        RedEnvelopeLogger.logAnimationEnd(((RedEnvelopeWidget) s.widget).getRoomInfo().isAnchor(), str, list);
    }

    public static final void onAnimationEndKind1(RedEnvelopeAnimatorAdapter s, Animator animator) {
        String str = s.key;
        List<RedEnvelopeMessage4FE> list = ((RedEnvelopeInfoModel4FE) s.envelopeInfo).envelopList;
        RedEnvelopeLogger.logAnimationEnd(((RedEnvelopeWidget) s.widget).getRoomInfo().isAnchor(), str, list);
    }

    /**
     * The room info is fetched from the widget on every event, so a change between start and end
     * is reflected in the end log.
     */
    public static final void onAnimationStartKind0(RedEnvelopeAnimatorAdapter s, Animator animator) {
        String str = s.key;
        List<RedEnvelopeMessage4FE> list = ((RedEnvelopeInfoModel4FE) s.envelopeInfo).envelopList;
        RedEnvelopeLogger.logAnimationStart(((RedEnvelopeWidget) s.widget).getRoomInfo().isAnchor(), str, list);
    }

    public static final void onAnimationStartKind1(RedEnvelopeAnimatorAdapter s, Animator animator) {
        String str = s.key;
        List<RedEnvelopeMessage4FE> list = ((RedEnvelopeInfoModel4FE) s.envelopeInfo).envelopList;
        RedEnvelopeLogger.logAnimationStart(((RedEnvelopeWidget) s.widget).getRoomInfo().isAnchor(), str, list);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Dispatches on the kind fixed at construction.
        switch (kind) {
            case 0:
                onAnimationEndKind0(this, animator);
                return;
            case 1:
                onAnimationEndKind1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                onAnimationStartKind0(this, animator);
                return;
            case 1:
                onAnimationStartKind1(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
