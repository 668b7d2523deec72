/*
 * Tests whether an item is a PlaybookFavoriteItem whose playbook id equals the id currently held
 * in a shared reference; PlaybookHighlightUpdater uses it to find the previously marked row when
 * no playbook is active.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

public final class PlaybookIdFallbackMatcher extends Lambda implements Function1 {
    public final Ref.ObjectRef<Long> playbookIdRef;

    @Override
    public final Object invoke(Object obj) {
        boolean matches;
        if (obj instanceof PlaybookFavoriteItem) {
            long playbookId = ((PlaybookFavoriteItem) obj).playbook.playbookId;
            // The reference is read on each call rather than captured at construction, so a null
            // element makes every item fail to match.
            Long l = this.playbookIdRef.element;
            if (l != null && playbookId == l.longValue()) {
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        return matches;
    }

    public PlaybookIdFallbackMatcher(Ref.ObjectRef<Long> playbookIdRef) {
        super(1);
        this.playbookIdRef = playbookIdRef;
    }
}
