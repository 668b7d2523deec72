/*
 * Carries what MatchGiftTrayComponent sends with each MatchGiftTrayInitEvent: one user's container
 * view, the user id, the shared id-to-window-position map, an optional bottom-left user id and
 * whether exactly two users are linked.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class MatchGiftTrayInitPayload
{
    /**
     * Weak, so the payload does not keep the view alive. The referent may also be null from the
     * start.
     */
    public final WeakReference<ConstraintLayout> reference;

    public final long userId;

    /**
     * One map instance is shared by every payload sent in the same init pass.
     */
    public final Map<Long, Integer> windowPosMap;

    public final Long bottomLeftUserId;

    public final boolean isTwoPerson;

    public MatchGiftTrayInitPayload(WeakReference<ConstraintLayout> reference, long userId, Map<Long, Integer> windowPosMap, Long bottomLeftUserId, boolean isTwoPerson)
    {
        this.reference = reference;
        this.userId = userId;
        this.windowPosMap = windowPosMap;
        this.bottomLeftUserId = bottomLeftUserId;
        this.isTwoPerson = isTwoPerson;
    }

}
