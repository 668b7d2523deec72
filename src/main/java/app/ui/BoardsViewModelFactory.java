/*
 * Zero-argument factory that creates a new BoardsDisplayViewModel, constructed with 0, on every
 * invoke. It holds no state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;

import kotlin.jvm.functions.Function0;

public final class BoardsViewModelFactory extends Lambda implements Function0<BoardsDisplayViewModel> {
    public BoardsViewModelFactory() {
        super(0);
    }

    @Override
    public final BoardsDisplayViewModel invoke() {
        return new BoardsDisplayViewModel(0);
    }
}
