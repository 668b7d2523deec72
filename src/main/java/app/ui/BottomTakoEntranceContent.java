/*
 * Holds the arguments of one BottomTakoEntranceComposeAssem.pm composable call so that the call
 * can be replayed. When it is invoked with a Composer, it calls pm again on the same assembly with
 * the captured state, height and click handler. Every field is final, so each replay uses the
 * values given at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.tako.otherpage.searchdetailfeed.bottombar.ui.BottomTakoEntranceComposeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BottomTakoEntranceContent extends Lambda implements Function2 {
    public final BottomTakoEntranceComposeAssem $assembly;
    public final int $changed;
    public final float $height;
    public final Function0<Unit> $onClick;
    public final TakoBottomEntranceState $state;

    public BottomTakoEntranceContent(BottomTakoEntranceComposeAssem composeAssem, TakoBottomEntranceState state, float height, Function0<Unit> clickListener, int changed) {
        super(2);
        this.$assembly = composeAssem;
        this.$state = state;
        this.$height = height;
        this.$onClick = clickListener;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The changed value passed to invoke is read and then dropped. Instead, the captured
        // $changed is OR-ed with 1 and run through updateChangedFlags. For example, a captured 4
        // is forwarded as updateChangedFlags(5).
        this.$assembly.pm(this.$state, this.$height, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
