/*
 * Whatever argument it receives, it sets a fixed string resource as the hint text on the assem's
 * host view, but only when that view implements GroupClickable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.BaseFeedMultiTagAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HintTextResSetter
extends Lambda
implements Function1<Object, Unit> {
    public final BaseFeedMultiTagAssem assem;

    public HintTextResSetter(BaseFeedMultiTagAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Unit invoke(Object unit) {
        if (this.assem.getHostView() instanceof GroupClickable) {
            ((GroupClickable)this.assem.getHostView()).setHintTextRes(com.ss.android.ugc.tiktok.lite.R.string.rj2);
        }
        return Unit.INSTANCE;
    }
}
