/*
 * Contract for an effect list controller: selecting, updating, downloading and removing single
 * LiveEffect items, and refreshing from an integer-keyed position map, a list and a boxed Boolean,
 * plus clear, release and index setting.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;
import java.util.TreeMap;

public interface EffectListController {

    void clear();

    void download(LiveEffect liveEffect);

    void refresh(TreeMap<Integer, ViewPosition> treeMap, List<? extends LiveEffect> list, Boolean bool);

    void release();

    void remove(LiveEffect liveEffect);

    void select(LiveEffect liveEffect);

    void update(LiveEffect liveEffect);

    void setIndex(int i);
}
