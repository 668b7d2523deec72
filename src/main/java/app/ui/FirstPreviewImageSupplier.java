/*
 * Finds the view with id tc3 inside the captured cell's itemView each time it is invoked, so the
 * lookup waits until the function is called; findViewById yields null when itemView holds no such
 * view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentDecorationBoardForYouPowerCell;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstPreviewImageSupplier extends Lambda implements Function0 {
    public final IntelligentDecorationBoardForYouPowerCell this$0;

    public FirstPreviewImageSupplier(IntelligentDecorationBoardForYouPowerCell intelligentDecorationBoardForYouPowerCell) {
        super(0);
        this.this$0 = intelligentDecorationBoardForYouPowerCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.this$0.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.tc3);
    }
}
