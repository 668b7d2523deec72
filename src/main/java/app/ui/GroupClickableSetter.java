/*
 * Passes a clickable flag to the assem's host view when that view implements GroupClickable; other
 * views and null flags are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.BaseFeedMultiTagAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupClickableSetter
extends Lambda
implements Function1<Boolean, Unit> {
    public final BaseFeedMultiTagAssem assem;

    public GroupClickableSetter(BaseFeedMultiTagAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Unit invoke(Boolean clickable) {
        // A null Boolean returns before unboxing, which would otherwise throw
        // NullPointerException.
        if (clickable == null) {
            return Unit.INSTANCE;
        }
        boolean groupClickable = clickable;
        if (this.assem.getHostView() instanceof GroupClickable) {
            ((GroupClickable)this.assem.getHostView()).setGroupClickable(groupClickable);
        }
        return Unit.INSTANCE;
    }
}
