/*
 * Draws the bottom entrance inside a box scope for a three-argument composable callback. It hands
 * the captured state and click handler to the assem's renderEntrance, together with a bottom
 * margin taken from the scope's size, and skips redrawing when nothing has changed.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.searchdetailfeed.bottombar.ui.BottomTakoEntranceComposeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomEntranceLambda extends LambdaBase implements ThreeArgCallback {
    public final BottomTakoEntranceComposeAssem assem;
    public final TakoBottomEntranceState entranceState;
    public final Function0<Unit> onClick;

    public BottomEntranceLambda(BottomTakoEntranceComposeAssem assem, TakoBottomEntranceState entranceState, Function0<Unit> onClick) {
        super(3);
        this.assem = assem;
        this.entranceState = entranceState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        // If bits 6 are unset, the composer is asked whether the scope changed, and 4 (changed) or
        // 2 (same) is recorded for the skip check below.
        int bitFlags = ((Number) changed).intValue();
        if ((bitFlags & 6) == 0) {
            bitFlags |= ((Composer) composer).changed((EntranceLayoutScope) boxScope) ? 4 : 2;
        }
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((bitFlags & 0x13) == 18 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // The margin is the size minus 45, held within 0 to 8: a size of 50 gives 5, 60 gives
            // 8, and 40 gives 0.
            float bottomMargin = MathUtils4.clamp(((EntranceLayoutScope) boxScope).getSize() - 45, 0, 8);
            assem.renderEntrance(entranceState, bottomMargin, onClick, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
