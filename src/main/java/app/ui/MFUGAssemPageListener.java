/*
 * Page-change listener that passes each selected position to its assem's page-selection handler,
 * with the flag set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;

public final class MFUGAssemPageListener extends PageChangeAdapter2 {
    public final MFUGAssem assem;

    public MFUGAssemPageListener(MFUGAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void onPageSelected(int position) {
        this.assem.handlePageSelected(position, true);
    }
}
