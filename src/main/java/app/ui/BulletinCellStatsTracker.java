/*
 * Collects type statistics for the list cells shown between onStart and onStop and reports them
 * through the count reporter. onStart snapshots the visible cells into previousCells. onStop takes
 * a second snapshot, merges both as sets, counts cells per message type, joins the type names and
 * reports ten keys. The loading flag, cell list and previous box come from the caller and are
 * changed here, so the two calls must be paired and made in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 收集可见 Cell 类型统计并上报。
 */
public final class BulletinCellStatsTracker extends BaseCellStatsListener {
    public final BooleanHolder loadingFlag;
    public final List<DynamicCardMessage> cells;
    public final ValueBox<List<DynamicCardMessage>> previousCells;
    public final BulletinPageListAssem pageListAssem;
    public final CountReporter reporter;

    public BulletinCellStatsTracker(BooleanHolder loadingFlag, List<DynamicCardMessage> cells, ValueBox<List<DynamicCardMessage>> previousCells, BulletinPageListAssem pageListAssem, CountReporter reporter) {
        this.loadingFlag = loadingFlag;
        this.cells = cells;
        this.previousCells = previousCells;
        this.pageListAssem = pageListAssem;
        this.reporter = reporter;
    }

    @Override
    public void onStart(String scene) {
        // Marks the measured interval as running and drops any cells left from an earlier cycle.
        loadingFlag.element = true;
        cells.clear();
        // 直接将当前数据保存到previous中
        previousCells.element = BulletinFpsSampler.collectVisibleCells(pageListAssem.getListView());
    }

    @Override
    public void onStop(String scene) {
        loadingFlag.element = false;
        // The second snapshot is merged with the first below, so a cell visible at either moment
        // is counted, once only when the two snapshots hold equal messages.
        cells.addAll(BulletinFpsSampler.collectVisibleCells(pageListAssem.getListView()));
        Set<DynamicCardMessage> mergeResult = SetUtils.combine(ListUtils17.toSet(cells), ListUtils17.toSet(previousCells.element));

        BulletinFpsExtraData data = new BulletinFpsExtraData(0);
        Set<String> messageTypeSet = new LinkedHashSet<>();
        Set<String> cardTypeSet = new LinkedHashSet<>();
        // The total is the merged set size, so types that match no branch below still count here.
        data.bulletinCellCount = mergeResult.size();
        // Example: merged cells A text, B image, C non-reusable Lynx card of dynamic type x and D
        // link give cell count 4, text 2, photo 1, card 1, un-reuse 1, and card types x.
        for (DynamicCardMessage message : mergeResult) {
            int messageType = message.messageType;
            // Text and link cells share one counter, and both add the TEXT name to the message
            // type list.
            if (messageType == BulletinItemType.TEXT.getType() || messageType == BulletinItemType.LINK.getType()) {
                data.bulletinTextCount++;
                messageTypeSet.add(BulletinItemType.TEXT.getNameString());
            } else if (messageType == BulletinItemType.IMAGE.getType()) {
                data.bulletinPhotoCount++;
                messageTypeSet.add(BulletinItemType.IMAGE.getNameString());
            } else if (messageType == BulletinItemType.FORWARD.getType()) {
                data.bulletinPostCount++;
                messageTypeSet.add(BulletinItemType.FORWARD.getNameString());
            } else if (messageType == BulletinItemType.LIVE_ROOM.getType()) {
                data.bulletinLiveRoomCount++;
                messageTypeSet.add(BulletinItemType.LIVE_ROOM.getNameString());
            } else if (messageType == BulletinItemType.POLL.getType()) {
                data.bulletinPollCount++;
                messageTypeSet.add(BulletinItemType.POLL.getNameString());
            } else if (messageType == BulletinItemType.LYNX_CARD.getType()) {
                data.bulletinCardCount++;
                if (!message.reusable) {
                    data.bulletinCardUnReuseCount++;
                }
                cardTypeSet.add(message.dynamicType);
            }
        }

        // Names are joined with commas in first-seen order, because the linked sets keep insertion
        // order.
        data.messageTypes = ListUtils17.join(messageTypeSet, ",", null, null, null, 62);
        data.cardTypes = ListUtils17.join(cardTypeSet, ",", null, null, null, 62);

        // When no card was counted and sampling passes, the reported card count is raised to 1.
        if (data.bulletinCardCount == 0 &&
                BulletinFpsSampler.shouldSample()
        ) {
            data.bulletinCardCount++;
        }
        reporter.report("bulletin_cell_count", String.valueOf(data.bulletinCellCount));
        reporter.report("bulletin_message_type", data.messageTypes);
        reporter.report("bulletin_card_type", data.cardTypes);
        reporter.report("bulletin_card_count", String.valueOf(data.bulletinCardCount));
        reporter.report("bulletin_card_un_reuse_count", String.valueOf(data.bulletinCardUnReuseCount));
        reporter.report("bulletin_text_count", String.valueOf(data.bulletinTextCount));
        reporter.report("bulletin_photo_count", String.valueOf(data.bulletinPhotoCount));
        reporter.report("bulletin_post_count", String.valueOf(data.bulletinPostCount));
        reporter.report("bulletin_live_room_count", String.valueOf(data.bulletinLiveRoomCount));
        reporter.report("bulletin_poll_count", String.valueOf(data.bulletinPollCount));

        // 上报完成后重置previous数据
        previousCells.element = EmptyList2.INSTANCE;
        // Clearing both holders means the next onStart sees no stale cells.
        cells.clear();
    }
}
