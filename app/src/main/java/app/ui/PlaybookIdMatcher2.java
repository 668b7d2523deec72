/*
 * Matches items the same way as PlaybookIdFallbackMatcher: a PlaybookFavoriteItem whose playbook
 * id equals the shared reference's current value. PlaybookHighlightUpdater uses it to locate the
 * row that was active before a change.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

public final class PlaybookIdMatcher2 extends Lambda implements Function1 {
    public final Ref.ObjectRef<Long> playbookIdRef;

    @Override
    public final Object invoke(Object item) {
        boolean matches;
        if (item instanceof PlaybookFavoriteItem) {
            long playbookId = ((PlaybookFavoriteItem) item).playbook.playbookId;
            Long expectedId = this.playbookIdRef.element;
            // With a null expected id nothing matches, and since the value is read fresh on every
            // call, later updates to the reference take effect.
            if (expectedId != null && playbookId == expectedId.longValue()) {
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        return matches;
    }

    public PlaybookIdMatcher2(Ref.ObjectRef<Long> playbookIdRef) {
        super(1);
        this.playbookIdRef = playbookIdRef;
    }
}
