/*
 * Mutable holder of mention panel settings: callbacks, cell classes, paging, enablement,
 * expansion, a count limit, entry context, status, list visibility and extra string parameters.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;
import java.util.Map;

public final class MentionPanelState {
    public MentionPanelCallbacks callbacks;
    /**
     * Defaults to EmptyCellList.INSTANCE and extraParams to an empty map, so the fields start
     * non-null.
     */
    public List<? extends Class<? extends PowerCell<?>>> cellClasses = EmptyCellList.INSTANCE;
    public int pageIndex;
    public int pageSize;
    public boolean isEnabled;
    public boolean isExpanded;
    public Integer maxCount;
    public String enterFrom = "undefined";
    public int status = 2;
    public boolean showMentionList;
    public ItemSpacingDecoration sendState;
    public Map<String, String> extraParams = MapUtilsKt.emptyMap();
}
