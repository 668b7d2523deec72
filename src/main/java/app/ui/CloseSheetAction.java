/*
 * Zero-argument callback that closes the stored feed sheet fragment by calling close with argument
 * 1, then returns Unit.INSTANCE so it fits a Kotlin () -> Unit slot. The fragment is fixed at
 * construction and each invoke closes that same instance.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.NewSubSpaceFeedSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseSheetAction extends Lambda implements Function0 {
    public final NewSubSpaceFeedSheetDialogFragment fragment;

    public CloseSheetAction(NewSubSpaceFeedSheetDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.close(1);
        return Unit.INSTANCE;
    }
}
