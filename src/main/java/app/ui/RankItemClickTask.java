/*
 * Task that, when executed, passes the stored item's RankInfo to the callback's onRankSelected,
 * which is the same target the click function references call.
 */
package app.ui;

public final class RankItemClickTask extends BaseTask9 {
    public final RankInfoCallback callback;
    public final RankInfoItem item;

    public RankItemClickTask(RankInfoCallback rankInfoCallback, RankInfoItem rankInfoItem) {
        this.callback = rankInfoCallback;
        this.item = rankInfoItem;
    }

    @Override
    public final void execute() {
        this.callback.onRankSelected(this.item.info);
    }
}
