/*
 * Kotlin zero-argument callback that shows a toast in the given fragment with string R.string.vcv
 * and a tick icon tinted -1. It then reports a "toast" show event on the game intro card's mix
 * context.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard;
import com.ss.android.ugc.tiktok.lite.R;

public final class RegisterSuccessToastAction extends LambdaBase implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Fragment fragment;
    public final GameProfileIntroCard card;

    public RegisterSuccessToastAction(Fragment fragment,
                                      GameProfileIntroCard card) {
        super(0);
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final kotlin.Unit invoke() {
        ToastBuilder6 builder = new ToastBuilder6(this.fragment);
        builder.setMessage(R.string.vcv);
        builder.setIcon(R.raw.icon_tick_circle_fill);
        // As an ARGB int, -1 is opaque white. No max width is set afterwards, so the builder's
        // default width applies.
        builder.setIconColor(-1);
        builder.show();
        GameCtaReporter.reportPreRegisterShow(
                this.card.mixContext,
                "toast");
        return kotlin.Unit.INSTANCE;
    }
}
