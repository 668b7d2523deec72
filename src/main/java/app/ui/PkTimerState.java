/*
 * Static PK timing and state shared across components; the tracking components reset the round, id
 * and results and set the punish start time.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

// PK 计时与状态中转器：管理 PK 的时间戳与状态数据
public final class PkTimerState {
    public static long lastUpdateTime;

    public static long pkId;

    public static long punishStartTime;

    public static int pkRound;

    public static final PkTimerState instance = new PkTimerState();

    /**
     * LinkedHashMap keeps per-user results in insertion order.
     */
    public static final Map<Long, TeamScoreInfo> resultsByUser = new LinkedHashMap<>();
}
