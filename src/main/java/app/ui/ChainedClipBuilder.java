/*
 * Picks the first strategy in the list whose createInitStrategy returns non-null, lets that
 * strategy build the clip list, and falls back to a new DefaultClipBuilder when no strategy
 * matches or the chosen one returns null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChainedClipBuilder implements ClipBuilder {
    /**
     * Checked in insertion order and the first match wins, so a strategy's position in this list
     * sets its priority.
     */
    public final List<ClipStrategy> strategies = new ArrayList<>();

    @Override
    public ClipInfoList build(NLEEditor editor, ClipRequest request) {
        ClipStrategy strategy = null;
        Iterator<ClipStrategy> iterator = strategies.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            ClipStrategy contract = (ClipStrategy) next;
            CanvasInitStrategy result = contract.createInitStrategy(request);
            // The init strategy is only tested for null here and is then discarded.
            if (result != null) {
                strategy = (ClipStrategy) next;
                break;
            }
        }

        if (strategy != null) {
            ClipInfoList trackInfo = strategy.build(editor, request);
            if (trackInfo != null) {
                return trackInfo;
            }
        }

        // A fresh default builder is made on each fallback; nothing is cached between calls.
        DefaultClipBuilder defaultTrackConfig = new DefaultClipBuilder();
        return defaultTrackConfig.build(editor, request);
    }
}
