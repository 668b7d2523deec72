/*
 * Lane contract for sizing, querying, pruning and clearing a list of layers over clip data; init
 * supplies the controller and registry it works with.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface DanmakuLane extends ProgressListener15 {
    void layout(int width, int height);

    List<BaseLayer<ClipData2>> getLayers();

    int getLaneCount();

    int findIndex(long time, boolean forward, boolean all);

    void garbageCollect(long threshold, List<? extends BaseLayer<ClipData2>> currentItems);

    int getCapacity();

    void clear();

    void removeIf(Function1<? super ClipData2, Boolean> predicate);

    void init(DanmakuController controller, DanmakuItemRegistry registry);

    void addLayer(BaseLayer<ClipData2> layer);
}
