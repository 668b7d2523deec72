/*
 * Looks up the use_template_button view inside the captured cell's itemView on each invoke; the
 * lookup waits until the function is called, and findViewById yields null when itemView holds no
 * view with that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentDecorationBoardForYouPowerCell;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionButtonSupplier extends Lambda implements Function0 {
    public final IntelligentDecorationBoardForYouPowerCell this$0;

    public ActionButtonSupplier(IntelligentDecorationBoardForYouPowerCell intelligentDecorationBoardForYouPowerCell) {
        super(0);
        this.this$0 = intelligentDecorationBoardForYouPowerCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.this$0.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.use_template_button);
    }
}
