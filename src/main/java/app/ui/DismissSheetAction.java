/*
 * Function0 callback holding one sheet; each invoke closes that sheet and returns Unit, so it fits
 * where a no-argument lambda is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._0mlQ;

// Dismisses the given sheet when invoked.
public final class DismissSheetAction extends _0mlQ implements Function0 {

    public final SuggestEmotePageSheet sheet;

    @Override
    public final java.lang.Object invoke() {
        // Allowing state loss lets the dismiss go through even after the host has saved its
        // instance state, instead of throwing.
        sheet.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public DismissSheetAction(SuggestEmotePageSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

}
