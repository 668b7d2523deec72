/*
 * Click listener that closes the given claim sheet with argument 1, the same argument the template
 * limit actions pass when they close their sheet.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.IntelligentBoardClaimSheet;

public final class ClaimSheetCloseClickListener implements View.OnClickListener {
    public final IntelligentBoardClaimSheet sheet;

    public ClaimSheetCloseClickListener(IntelligentBoardClaimSheet intelligentBoardClaimSheet) {
        this.sheet = intelligentBoardClaimSheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.close(1);
    }
}
