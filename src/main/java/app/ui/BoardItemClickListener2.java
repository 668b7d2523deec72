/*
 * Click listener that maps its fixed list position to a board index through the view's
 * previewPositions list and opens that board for editing.
 */
package app.ui;

import android.view.View;

public final class BoardItemClickListener2 implements View.OnClickListener {
    public final V2BoardView $boardView;
    public final int $position;

    public BoardItemClickListener2(V2BoardView V2BoardView, int i) {
        this.$boardView = V2BoardView;
        this.$position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer num = (Integer) ListUtils17.getOrNull(this.$position, this.$boardView.previewPositions);
        // When the lookup gives null for this position the click does nothing, so no board editor
        // is opened.
        if (num != null) {
            this.$boardView.toEditBoard(num.intValue());
        }
    }
}
