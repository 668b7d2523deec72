/*
 * Zero-argument function that looks up a child view inside a decoration cell's item view when
 * invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.cell.IntelligentTemplateForYouDecorationCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PreviewViewProvider extends LambdaBase implements Function0 {
    public final IntelligentTemplateForYouDecorationCell cell;

    @Override
    public final Object invoke() {
        // The lookup repeats on every call against the cell's current itemView, and findViewById
        // yields null when no descendant carries that id.
        return cell.itemView.findViewById(R.id.tc3);
    }

    public PreviewViewProvider(IntelligentTemplateForYouDecorationCell cell) {
        super(0);
        this.cell = cell;
    }
}
