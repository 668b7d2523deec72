/*
 * Kotlin zero-argument callback that shows a toast in the given fragment, using a cross icon,
 * color attribute R.attr.c76 and string R.string.x7c. It then reports a "toast" show event on the
 * game intro card's mix context.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard;
import com.ss.android.ugc.tiktok.lite.R;

public final class RegisterErrorToastAction extends LambdaBase implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Fragment fragment;
    public final GameProfileIntroCard card;

    public RegisterErrorToastAction(Fragment fragment,
                                    GameProfileIntroCard card) {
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
        // No max width is set, so the toast keeps the builder's own default width instead of one
        // derived from the card.
        builder.show();
        GameCtaReporter.reportPreRegisterShow(
                this.card.mixContext,
                "toast");
        return kotlin.Unit.INSTANCE;
    }
}
