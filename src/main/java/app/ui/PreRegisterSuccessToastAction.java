/*
 * Kotlin zero-argument callback that shows a toast in the given fragment with string R.string.vcv
 * and a tick icon tinted -1. It caps the toast's width from the pre-register card's root view,
 * then reports a "toast" show event on the card's mix context.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;
import com.ss.android.ugc.tiktok.lite.R;

public final class PreRegisterSuccessToastAction extends LambdaBase implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Fragment fragment;
    public final GamePreRegisterCard card;

    public PreRegisterSuccessToastAction(Fragment fragment,
                                         GamePreRegisterCard card) {
        super(0);
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final kotlin.Unit invoke() {
        ToastBuilder6 builder = new ToastBuilder6(this.fragment);
        builder.setMessage(R.string.vcv);
        builder.setIcon(R.raw.icon_tick_circle_fill);
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        builder.setIconColor(-1);
        View rootView = this.card.rootView;
        // If the card has no root view yet, the width used is 0 pixels.
        int rootWidth = rootView != null ? rootView.getWidth() : 0;
        float width = DisplayUtils3.px2dp(rootWidth);
        // Toast width follows the card width in dp, less 58
        int maxWidth = (int) width;
        // For example, a 392.4 dp card gives 392 - 58 = 334.
        builder.params.config.maxWidth = maxWidth - 58;
        builder.show();
        GameCtaReporter.reportPreRegisterShow(
                this.card.mixContext,
                "toast");
        return kotlin.Unit.INSTANCE;
    }
}
