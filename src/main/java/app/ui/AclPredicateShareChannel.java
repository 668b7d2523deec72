/*
 * Hides a wrapped panel item when the share ACL rules of the base class hide it, or when a
 * caller-supplied predicate returns true for the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;

import kotlin.jvm.functions.Function1;

public final class AclPredicateShareChannel extends AclShareChannel {

    public final Function1<PanelItem, Boolean> predicate;

    public AclPredicateShareChannel(PanelItem delegate, ACLCommonShare acl, Function1<? super PanelItem, Boolean> predicate) {
        super(delegate, acl);
        this.predicate = (Function1<PanelItem, Boolean>) predicate;
    }

    @Override
    public final boolean isHidden() {
        // Short-circuits, so the predicate runs only when the ACL check has not already hidden the
        // item.
        return super.isHidden() || this.predicate.invoke(this.delegate).booleanValue();
    }
}
