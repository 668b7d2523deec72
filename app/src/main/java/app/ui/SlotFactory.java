package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

/**
 * Creates slot items for an {@link NLETrack} and one of its slots.
 */
public interface SlotFactory {
    /**
     * Returns one bottom-bar item for each track and slot pair passed in.
     */
    BottomBarItem createSlotItem(NLETrack track, NLETrackSlot slot, boolean includePlaceholder, boolean showAll);
}
