/*
 * Static helpers that copy billboard data and host boards, and convert billboard data into a
 * MultiHostBoard message.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.data.host_board.HostBoard;
import webcast.data.host_board.MultiHostBoard;

public final class HostBoardMapper {
    public static final BillboardData copyGroup(BillboardData billboardData) {
        BillboardData billboardData2 = new BillboardData(null);
        List<BoardPageData> list = billboardData2.pages;
        // Pages are added by reference, so the copy shares its page objects with the source.
        list.addAll(billboardData.pages);
        billboardData2.position = billboardData.position;
        billboardData2.sticky = billboardData.sticky;
        return billboardData2;
    }

    public static final HostBoard copyBoard(BoardEntry2 boardEntry2) {
        HostBoard hostBoard = boardEntry2.getBoard();
        // Copies only the id, the two business types and the foldable, deletable and clippable
        // flags; every other board field keeps its default in the copy.
        HostBoard hostBoard2 = new HostBoard();
        hostBoard2.boardId = hostBoard.boardId;
        hostBoard2.bizType = hostBoard.bizType;
        hostBoard2.subBizType = hostBoard.subBizType;
        hostBoard2.nonFoldable = hostBoard.nonFoldable;
        hostBoard2.nonDeletable = hostBoard.nonDeletable;
        hostBoard2.nonClippable = hostBoard.nonClippable;
        return hostBoard2;
    }

    public static final MultiHostBoard toMultiHostBoard(BillboardData billboardData) {
        MultiHostBoard multiHostBoard = new MultiHostBoard();
        List<BoardPageData> list = billboardData.pages;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each page contributes its hostBoard in page order, and null boards are kept as they
            // are.
            arrayList.add(((BoardPageData) it.next()).hostBoard);
        }
        // The mapped boards are copied again into a fresh ArrayList for the message, together with
        // the data's position.
        multiHostBoard.hostBoardList = new ArrayList<>(arrayList);
        multiHostBoard.position = billboardData.position;
        return multiHostBoard;
    }
}
