/*
 * Adapts a quick live reaction component's click handler into a Kotlin two-argument function that
 * takes a view and a boolean.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuickLiveClickAdapter extends FunctionReferenceBase implements Function2<View, Boolean, Unit> {
    public QuickLiveClickAdapter(QuickLiveReactionVideoAssem quickLiveReactionVideoAssem) {
        super(2, quickLiveReactionVideoAssem, QuickLiveReactionVideoAssem.class, "onClick", "onClick(Landroid/view/View;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(View p1, Boolean p2) {
        ((QuickLiveReactionVideoAssem) this.receiver).onClick(p1, p2.booleanValue());
        return Unit.INSTANCE;
    }
}
