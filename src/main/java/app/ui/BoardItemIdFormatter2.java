package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.jvm.functions.Function1;

public final class BoardItemIdFormatter2 extends _0mlQ implements Function1<BoardItem, CharSequence> {

    public BoardItemIdFormatter2() {
        super(1);
    }

    @Override
    public final CharSequence invoke(BoardItem boardItem) {
        BoardItem boardItem2 = boardItem;
        return boardItem2.id + ", ";
    }
}
