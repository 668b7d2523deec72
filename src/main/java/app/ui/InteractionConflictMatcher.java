/*
 * Checks whether a comment tray target conflicts with a pin response. It walks the response's
 * interaction conflict list and matches as soon as any listed item type equals the target's item
 * type.
 */
package app.ui;

import java.util.List;

import webcast.api.interaction.PinResponse;
import webcast.data.InteractionConflict;
import webcast.data.InteractionConflictItem;

public final class InteractionConflictMatcher<T>
implements MessageFilter4 {
    public final PinResponse response;

    public InteractionConflictMatcher(PinResponse pinResponse) {
        this.response = pinResponse;
    }

    @Override
    public final boolean matches(CommentTrayTarget commentTrayTarget) {
        PinResponse.ResponseData responseData = this.response.data;
        // If the data block, the conflict object or the list is missing, the result is false, not
        // an exception; an empty list also gives false.
        if (responseData != null) {
            InteractionConflict interactionConflict = responseData.interactionConflict;
            if (interactionConflict != null) {
                List<InteractionConflictItem> conflictlist = interactionConflict.conflictlist;
                if (conflictlist != null) {
                    for (InteractionConflictItem conflictItem : conflictlist) {
                        if (conflictItem.itemtype == commentTrayTarget.getItemType()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
