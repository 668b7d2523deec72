/*
 * Kotlin one-argument function turning a board item into its id plus a comma and space, e.g. id 7
 * becomes "7, ".
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.jvm.functions.Function1;

public final class BoardItemIdFormatter2 extends Lambda<CharSequence> implements Function1<BoardItem, CharSequence> {

    public BoardItemIdFormatter2() {
        super(1);
    }

    @Override
    public final CharSequence invoke(BoardItem boardItem) {
        BoardItem boardItem2 = boardItem;
        // A null item throws NullPointerException when its id is read.
        return boardItem2.id + ", ";
    }
}
