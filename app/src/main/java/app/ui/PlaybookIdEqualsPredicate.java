/*
 * Tests whether an item is a PlaybookFavoriteItem whose playbook id equals a fixed id;
 * PlaybookHighlightUpdater uses it to find the row of the newly active playbook.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybookIdEqualsPredicate extends Lambda implements Function1 {
    public final long newPlaybookId;

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof PlaybookFavoriteItem && ((PlaybookFavoriteItem) obj).playbook.playbookId == this.newPlaybookId;
    }

    public PlaybookIdEqualsPredicate(long newPlaybookId) {
        super(1);
        this.newPlaybookId = newPlaybookId;
    }
}
