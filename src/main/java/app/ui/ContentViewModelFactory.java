/*
 * Creates a boards page view model for the content assem and gives it the intelligent board
 * template source found in the enclosing board page scope. Both the scope root and the scope host
 * are stored in fields on the assem, so later calls reuse them instead of searching again.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.BoardPageScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageContentAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

import kotlin.jvm.functions.Function0;

public final class ContentViewModelFactory implements Function0 {
    public final LiveBoardsPageContentAssem contentAssem;

    public ContentViewModelFactory(LiveBoardsPageContentAssem contentAssem) {
        this.contentAssem = contentAssem;
    }

    @Override
    public final Object invoke() {
        // The board page scope is looked up once and cached on the assem.
        IScopeHost scopeHost = contentAssem.cachedBoardScope;
        IntelligentBoardTemplateSource source;
        // On a cache miss the scope root is looked up and stored first, so a later retry skips
        // findScopeRoot even when no board page scope was found.
        if (scopeHost == null) {
            ScopeRoot scopeRoot = contentAssem.cachedScopeRoot;
            if (scopeRoot == null) {
                scopeRoot = ScopeChecker.findScopeRoot(contentAssem);
                contentAssem.cachedScopeRoot = scopeRoot;
            }
            scopeHost = ScopeChecker.findScope(scopeRoot, new Class[]{BoardPageScope.class});
            contentAssem.cachedBoardScope = scopeHost;
            // When no board page scope exists, the view model gets a null source. A null host is
            // also what gets stored, so the next call searches for the scope again.
            if (scopeHost == null) {
                source = null;
            } else {
                source = (IntelligentBoardTemplateSource) scopeHost.getAbility(IntelligentBoardTemplateSource.class);
                // The ability is passed to checkAbility on this fresh-lookup path as well as on
                // the cached path below.
                ScopeChecker.checkAbility(source, IntelligentBoardTemplateSource.class);
            }
        } else {
            source = (IntelligentBoardTemplateSource) scopeHost.getAbility(IntelligentBoardTemplateSource.class);
            ScopeChecker.checkAbility(source, IntelligentBoardTemplateSource.class);
        }
        return new LiveBoardsPageViewModel(source);
    }
}
