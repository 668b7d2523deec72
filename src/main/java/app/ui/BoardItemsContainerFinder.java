package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the board items container view inside the assem's root view when invoked.
 */
public final class BoardItemsContainerFinder extends LambdaBase implements Function0 {
    public final IntelligentBoardSaveAssem assem;

    @Override
    public final Object invoke() {
        // findViewById returns null when no child has this id, so callers must handle a missing
        // container.
        return assem.getView().findViewById(R.id.v2_board_items_container);
    }

    public BoardItemsContainerFinder(IntelligentBoardSaveAssem assem) {
        super(0);
        this.assem = assem;
    }
}
