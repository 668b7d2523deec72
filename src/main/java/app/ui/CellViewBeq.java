/*
 * Looks up the child view with id R.id.beq inside the captured cell's itemView. The search runs
 * again on each invoke because nothing is stored, and, as with findViewById, a missing id gives
 * null.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.typechunk.SceneryLayoutTypeCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CellViewBeq extends _0mlQ implements Function0 {
    public final SceneryLayoutTypeCell $target;

    public CellViewBeq(SceneryLayoutTypeCell sceneryLayoutTypeCell) {
        super(0);
        this.$target = sceneryLayoutTypeCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$target.itemView.findViewById(R.id.beq);
    }
}
