/*
 * Scans every slot of every track in the model and returns the largest integer stored under the
 * "original_effect_order" extra. The result is -1 when there are no slots or when no slot carries
 * a non-empty value.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** EffectOrderFinder：查找特效的最大原始顺序 */
public final class EffectOrderFinder {

    public static final int DEFAULT_ORDER = 0;

    /** 在整个轨道列表中找最大特效顺序，没有时返回 -1 */
    public static int findMaxEffectOrder(NLEModel nleModel) {
        List<NLETrack> allTracks = NleModelUtils2.getAllTracks(nleModel);

        // 展平所有轨道切片
        ArrayList allSlots = new ArrayList<>();
        for (NLETrack track : allTracks) {
            // Slots from all tracks are gathered into one list so a single pass can compare them.
            ListUtils14.addAll(track.LJIILLIIL(), allSlots);
        }

        boolean empty = allSlots.isEmpty();
        // Stays -1 when no track has any slot.
        int maxOrder = -1;
        if (!empty) {
            Iterator iterator = allSlots.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            String firstOrder = ((NLENode) iterator.next()).getExtra("original_effect_order");
            // The first slot seeds the maximum; a missing or empty extra counts as -1, so it never
            // raises the result.
            if (firstOrder != null && firstOrder.length() != 0) {
                maxOrder = CastIntegerProtector.parseInt(firstOrder);
            } else {
                maxOrder = -1;
            }
            // Each later slot replaces the maximum only when larger, e.g. orders "3", missing and
            // "7" give 3, then 3, then 7.
            while (iterator.hasNext()) {
                String order = ((NLENode) iterator.next()).getExtra("original_effect_order");
                int currentOrder;
                if (order != null && order.length() != 0) {
                    currentOrder = CastIntegerProtector.parseInt(order);
                } else {
                    currentOrder = -1;
                }
                // 更新最大顺序
                if (maxOrder < currentOrder) {
                    maxOrder = currentOrder;
                }
            }
        }

        return maxOrder;
    }
}
