/*
 * A click handler bound to one template position in the style view. It selects that position and
 * passes the stored template and content pair to onItemSelected.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.BoardItemContent;
import com.bytedance.android.livesdk.model.BoardItemTemplate;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BoardItemClickListener implements View.OnClickListener {
    public final BoardStyleView board;
    public final int index;

    @Override
    public final void onClick(View view) {
        List<Pair<BoardItemTemplate, BoardItemContent>> templates = this.board.getViewModel().templates;
        Object pair = ListLookupUtils.getOrNull(this.index, templates);
        // When the lookup at index yields null, both the selection and the callback are left
        // untouched.
        if (pair != null) {
            // selectedIndex is updated before the callback, so the callback already sees the new
            // selection.
            this.board.getViewModel().selectedIndex = this.index;
            ((Function1) this.board.onItemSelected).invoke(pair);
        }
    }

    public BoardItemClickListener(BoardStyleView boardStyleView, int i) {
        this.board = boardStyleView;
        this.index = i;
    }
}
