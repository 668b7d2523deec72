/*
 * Click listener that clears the board through the assem's page ability. The ability is fetched
 * lazily: the cached pageAbility field is read first. Only when it is null does the listener lock
 * on the assem, read it again, call getPageAbility and store the result, so later clicks reuse the
 * stored value.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouNavAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouPageAbility;

public final class ForYouNavClickListener implements View.OnClickListener {
    public final IntelligentBoardTemplateForYouNavAssem assem;

    public ForYouNavClickListener(IntelligentBoardTemplateForYouNavAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onClick(View v) {
        IntelligentBoardTemplateForYouNavAssem assem = this.assem;
        IntelligentBoardTemplateForYouPageAbility pageA = assem.pageAbility;
        if (pageA == null) {
            synchronized (assem) {
                IntelligentBoardTemplateForYouPageAbility pageB = assem.pageAbility;
                IntelligentBoardTemplateForYouPageAbility pageC;
                // This second check inside the lock picks up a value stored by another thread
                // after the first unlocked read.
                if (pageB == null) {
                    pageB = assem.getPageAbility();
                    pageC = pageB;
                    assem.pageAbility = pageB;
                    pageA = pageC;
                } else {
                    pageA = pageB;
                }
            }
        }
        pageA.clearBoard();
    }
}
