/*
 * Shared state for selling-point controllers: a handler on the main looper, the panel being
 * animated, the point list, an insertion-ordered set of points already seen, and the show, hide
 * and animation timings.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseSellingPointsController {

    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public PanelContainerView animatedTarget;

    public List<SellingPointEntry> sellingPoints = EmptyList2.INSTANCE;

    public final Set<SellingPointEntry> seenPoints = new LinkedHashSet<>();

    public long showAtMs = 0L;

    /**
     * These defaults match a last-show time of 2000 ms: 2000 plus the 200 ms exit offset gives
     * 2200, and 2000 minus the 200 ms enter offset gives 1800.
     */
    public long hideAtMs = 2200L;
    public long enterDurationMs = 1800L;
    /** 进场动画时长 */
    public final long enterOffsetMs = 200L;
    /** 出场动画时长 */
    public final long exitOffsetMs = 200L;
    public int selectedIndex = 0;
}
