/*
 * Captures one PurchaseScreens.Content call and replays it on a supplied Composer. The call
 * carries a context, a series section model, a row-click handler, a cover-image flag and a
 * modifier. The Context field is the receiver of the original call and is passed back as the first
 * argument.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComponentContent extends Lambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final SeriesDescriptionSectionModel $component;
    public final Modifier2 $modifier;
    public final Function0<Unit> $onClickRows;
    public final boolean $showCoverImage;
    public final Context $this_Content;

    public ComponentContent(Context context, SeriesDescriptionSectionModel component, Function0<Unit> onClickRows, boolean showCoverImage, Modifier2 modifier, int changed, int changed1) {
        // Arity 2 matches the pair that invoke takes: the Composer and the changed flags.
        super(2);
        this.$this_Content = context;
        this.$component = component;
        this.$onClickRows = onClickRows;
        this.$showCoverImage = showCoverImage;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Only the first flag word is adjusted: $changed gets bit 1 set and goes through
        // updateChangedFlags, while $changed1 is forwarded unchanged. The changed value given to
        // invoke is ignored.
        PurchaseScreens.Content(this.$this_Content, this.$component, this.$onClickRows, this.$showCoverImage, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
