/*
 * Runnable that reports one history-exposure event built from the values captured at construction.
 * run brackets sendShowEvent with TraceLogger begin and end calls under the same tag. A throwable
 * that ExceptionFilter says to ignore is swallowed, so the tracing still ends.
 */
package app.ui;

public final class HistoryShowEventTask implements Runnable {

    public final Integer itemNum;
    public final String searchPosition;
    public final String searchEntrance;
    public final String blankPageId;
    public final boolean hasSoundLabel;
    public final String actionType;

    /**
     * @param hasSoundLabel 曝光的数据里是否含有Sound
     * @param actionType 哪个操作引发了曝光
     */
    public HistoryShowEventTask(String searchPosition, String searchEntrance, String blankPageId,
                                boolean hasSoundLabel, String actionType, Integer itemNum) {
        this.itemNum = itemNum;
        this.searchPosition = searchPosition;
        this.searchEntrance = searchEntrance;
        this.blankPageId = blankPageId;
        this.hasSoundLabel = hasSoundLabel;
        this.actionType = actionType;
    }

    public final void sendShowEvent() {
        HistoryStatisticsBuilder eventRecord = new HistoryStatisticsBuilder();
        // item_num is left out entirely when itemNum is null; a value of 3 is sent as "3".
        if (itemNum != null) {
            eventRecord.appendParam("item_num", String.valueOf(itemNum));
        }
        eventRecord.appendExtraParam("search_position", searchPosition);
        eventRecord.appendExtraParam("search_entrance", searchEntrance);
        eventRecord.appendExtraParam("blankpage_id", blankPageId);
        // The flag travels as the string "1" or "0". Position, entrance, page id and this flag go
        // as extra params, while item_num and action_type go as plain params.
        eventRecord.appendExtraParam("has_sound_label", hasSoundLabel ? "1" : "0");
        eventRecord.appendParam("action_type", actionType);
        eventRecord.post();
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchHistoryStatistics@5509.sendShowEvent$1");

        try {
            sendShowEvent();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                // Rethrowing compiles without a throws clause because sendShowEvent declares no
                // checked exceptions, so the effectively final catch parameter can only hold
                // unchecked throwables.
                throw throwable;
            }
        }
        TraceLogger.end("SearchHistoryStatistics@5509.sendShowEvent$1");
    }

}
