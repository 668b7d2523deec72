package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

/**
 * Matches a favorite item whose playbook id equals the id in the box at call time. A null box
 * value or any other item type never matches.
 */
public final class PlaybookIdMatcher2 extends Lambda implements Function1 {
    public final Ref.ObjectRef<Long> playbookIdRef;

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        if (obj instanceof PlaybookFavoriteItem) {
            long playbookId = ((PlaybookFavoriteItem) obj).playbook.playbookId;
            Long l = this.playbookIdRef.element;
            if (l != null && playbookId == l.longValue()) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    public PlaybookIdMatcher2(Ref.ObjectRef<Long> playbookIdRef) {
        super(1);
        this.playbookIdRef = playbookIdRef;
    }
}
