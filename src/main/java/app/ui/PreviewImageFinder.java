/*
 * On every invoke, searches the cell's item view for the child with one fixed resource id and
 * returns it, or null when that id is not found in the view tree.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.cell.IntelligentTemplateForYouPreviewCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PreviewImageFinder extends LambdaBase implements Function0 {
    public final IntelligentTemplateForYouPreviewCell cell;

    @Override
    public final Object invoke() {
        return this.cell.itemView.findViewById(R.id.ngs);
    }

    public PreviewImageFinder(IntelligentTemplateForYouPreviewCell intelligentTemplateForYouPreviewCell) {
        super(0);
        this.cell = intelligentTemplateForYouPreviewCell;
    }
}
