/*
 * Looks up one child view of a LiveDecorationCell's item view by resource id each time it is
 * invoked. It returns whatever findViewById yields, which is null when no view with that id is
 * present, and caches nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class DecorationLabelViewLookup  extends LambdaBase implements Function0 {

    public final LiveDecorationCell cell;

    @Override
    public final Object invoke() {
        return this.cell.itemView.findViewById(R.id.bvy);
    }

    public DecorationLabelViewLookup(LiveDecorationCell liveDecorationCell) {
        super(0);
        this.cell = liveDecorationCell;
    }
}
