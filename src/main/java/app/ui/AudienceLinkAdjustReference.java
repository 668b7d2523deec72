/*
 * Turns an integer code into an update of the link icon on AudienceBottomLeftLinkWidget. Code 2
 * refreshes the icon through updateIcon, code 1 shows a half-transparent drawable chosen by the
 * widget's isLinked flag, and any other value does nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.linkroom.widget.AudienceBottomLeftLinkWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceLinkAdjustReference extends FunctionReferenceBase implements Function1<Integer, Unit> {
    public AudienceLinkAdjustReference(Object obj) {
        super(1, obj, AudienceBottomLeftLinkWidget.class, "adjustEnable", "adjustEnable(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        // Unboxing throws NullPointerException on a null argument.
        int intValue = num.intValue();
        AudienceBottomLeftLinkWidget audienceBottomLeftLinkWidget = (AudienceBottomLeftLinkWidget) this.receiver;
        if (intValue != 1) {
            if (intValue == 2) {
                audienceBottomLeftLinkWidget.updateIcon();
            }
        } else {
            LiveIconView liveIconView = audienceBottomLeftLinkWidget.iconView;
            // Without an icon view, code 1 has nothing to update.
            if (liveIconView != null) {
                Drawable loadDrawable = DrawableLoader.loadDrawable(audienceBottomLeftLinkWidget.isLinked ? R.drawable.eo5 : R.drawable.eo3);
                // mutate gives this drawable its own state, so the alpha below does not change
                // other users of the same resource.
                Drawable mutate = loadDrawable != null ? loadDrawable.mutate() : null;
                if (mutate != null) {
                    // 128 out of 255 is about half opacity.
                    mutate.setAlpha(128);
                }
                liveIconView.setImageDrawable(new StatefulShapeDrawable(mutate));
            }
        }
        return Unit.INSTANCE;
    }
}
