/*
 * Adapts a SearchPovCardAssem to CheckPredicate: check calls the assem's passesCheck on every call
 * and does not cache the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

public final class PovCardAssemChecker implements CheckPredicate {
    public final SearchPovCardAssem assem;

    public PovCardAssemChecker(SearchPovCardAssem searchPovCardAssem) {
        this.assem = searchPovCardAssem;
    }

    @Override
    public final boolean check() {
        return this.assem.passesCheck();
    }
}
