package app.ui;

/**
 * 地位功能: BattleAnchorInfo2 更新通知接口
 */
public interface MatchModelListener {
    void onModelUpdated(BattleAnchorInfo2 matchInfo);
}
