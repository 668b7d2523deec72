/*
 * Tracks which CommentAction values are active as bits in one long and tells PanelStateListeners,
 * grouped by action, which action is in effect. The constructor gives each enum constant a
 * single-bit value taken from its ordinal. setFlag sets or clears that bit, then walks the
 * listener map for the other actions. Listeners of actions valued below the whole bit set are told
 * they are inactive. Listeners of the highest-valued action above the bit set are told they are
 * active.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BitFlagDispatcher {
    public long bits = 0;
    public final HashMap<CommentAction, List<PanelStateListener>> listeners = new HashMap<>();

    public BitFlagDispatcher() {
        // Capping the count at 62 keeps every bit value positive (the largest is 1L << 61), so the
        // numeric comparisons in setFlag keep their order.
        if (CommentAction.values().length <= 62) {
            for (CommentAction commentAction : CommentAction.values()) {
                // Ordinal 0 gets 1, ordinal 1 gets 2, ordinal 3 gets 8.
                commentAction.setBitOperationValue(1L << commentAction.ordinal());
            }
            return;
        }
        throw new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("the maximum length allowed is 62, current size is ").append(CommentAction.values().length)));
    }

    public final void setFlag(CommentAction commentAction, boolean z) {
        Long bitOperationValue = commentAction.getBitOperationValue();
        // An action with no assigned bit value changes nothing and notifies no one.
        if (bitOperationValue != null) {
            long longValue = bitOperationValue.longValue();
            long j = this.bits;
            long j2 = z ? longValue | j : j & (~longValue);
            this.bits = j2;
            CommentAction commentAction2 = null;
            for (Map.Entry<CommentAction, List<PanelStateListener>> entry : this.listeners.entrySet()) {
                if (entry.getKey() != commentAction) {
                    Long bitOperationValue2 = entry.getKey().getBitOperationValue();
                    // This compares against the whole bit set, not a single bit: with bits = 2
                    // (0b10), an action valued 1 is lower and its listeners receive false.
                    if ((bitOperationValue2 == null ? 0L : bitOperationValue2.longValue()) < this.bits) {
                        for (PanelStateListener panelStateListener : entry.getValue()) {
                            panelStateListener.onActiveChanged(false);
                        }
                    } else {
                        Long bitOperationValue3 = entry.getKey().getBitOperationValue();
                        // Actions valued above the bit set compete, and the largest wins: with
                        // bits = 2 and candidates valued 4 and 8, the one valued 8 is kept.
                        if (bitOperationValue3 != null && bitOperationValue3.longValue() > this.bits) {
                            if (commentAction2 != null) {
                                Long bitOperationValue4 = commentAction2.getBitOperationValue();
                                // j2 is reused to hold the current candidate's value, 0 while
                                // there is no candidate yet.
                                j2 = bitOperationValue4 == null ? 0L : bitOperationValue4.longValue();
                            } else {
                                j2 = 0;
                            }
                            if (bitOperationValue3.longValue() > j2) {
                                commentAction2 = entry.getKey();
                            }
                        }
                    }
                }
            }
            // Only the winning action's listeners receive true, and the changed action's own
            // listeners are never notified; with no candidate the lookup is made with null.
            List<PanelStateListener> list = this.listeners.get(commentAction2);
            if (list != null) {
                for (PanelStateListener panelStateListener2 : list) {
                    panelStateListener2.onActiveChanged(true);
                }
            }
        }
    }
}
