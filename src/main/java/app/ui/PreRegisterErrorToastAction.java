/*
 * Kotlin zero-argument callback that shows a toast in the given fragment, using a cross icon,
 * color attribute R.attr.c76 and string R.string.x7c. It caps the toast's width from the
 * pre-register card's root view and then reports a "toast" show event on the card's mix context.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;
import com.ss.android.ugc.tiktok.lite.R;

public final class PreRegisterErrorToastAction extends LambdaBase implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Fragment fragment;
    public final GamePreRegisterCard card;

    public PreRegisterErrorToastAction(Fragment fragment,
                                       GamePreRegisterCard card) {
        super(0);
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final kotlin.Unit invoke() {
        ToastBuilder6 builder = new ToastBuilder6(this.fragment);
        builder.setIcon(R.raw.icon_x_mark_circle_fill);
        builder.setIconColorAttr(R.attr.c76);
        builder.setMessage(R.string.x7c);
        View rootView = this.card.rootView;
        // If the card has no root view yet, the width passed on is 0 pixels.
        int rootWidth = rootView != null ? rootView.getWidth() : 0;
        float width = DisplayUtils3.px2dp(rootWidth);
        int maxWidth = (int) width;
        // The dp width is truncated to an int before 58 is subtracted. For example, 360.7 dp gives
        // 360 - 58 = 302.
        builder.params.config.maxWidth = maxWidth - 58;
        builder.show();
        GameCtaReporter.reportPreRegisterShow(this.card.mixContext, "toast");
        return kotlin.Unit.INSTANCE;
    }
}
