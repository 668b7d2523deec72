/*
 * A click listener that refreshes the title bar assem's page ability, creating the ability and
 * caching it on the assem the first time a click needs it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatePageTitleBarAssem;

public final class RecBoardTitleBarClickListener implements View.OnClickListener {
    public final RecBoardsTemplatePageTitleBarAssem assem;

    public RecBoardTitleBarClickListener(RecBoardsTemplatePageTitleBarAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View it) {
        RecBoardsTemplatePageTitleBarAssem titleBarAssem = this.assem;
        // Lazily create the page ability, guarded by the assem's lock.
        RecBoardTemplatesPageAbility ability = titleBarAssem.pageAbility;
        // The field is checked, the assem is locked, and the field is checked again. Two racing
        // clicks therefore create only one ability, and later clicks skip the lock.
        if (ability == null) {
            synchronized (titleBarAssem) {
                ability = titleBarAssem.pageAbility;
                if (ability == null) {
                    ability = titleBarAssem.createPageAbility();
                    titleBarAssem.pageAbility = ability;
                }
            }
        }
        // At this point ability is non-null, taken either from the cached field or from the one
        // just created.
        ability.refreshPage();
    }
}
