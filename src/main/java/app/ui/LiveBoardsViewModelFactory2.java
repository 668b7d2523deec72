/*
 * Creates the LiveBoardsPageViewModel for a title bar assem and passes it an
 * IntelligentBoardTemplateSource looked up from the assem's ability host. The host is cached in
 * the assem's abilityHost field, so once one is found, later calls skip the search and read the
 * ability from the cached host. If no host can be found, the view model is built with a null
 * source.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.BoardPageScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageTitleBarAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;

import kotlin.jvm.functions.Function0;

public final class LiveBoardsViewModelFactory2 implements Function0<LiveBoardsPageViewModel> {
    public final LiveBoardsPageTitleBarAssem $this_withAssemVM;

    public LiveBoardsViewModelFactory2(LiveBoardsPageTitleBarAssem liveBoardsPageTitleBarAssem) {
        this.$this_withAssemVM = liveBoardsPageTitleBarAssem;
    }

    @Override
    public final LiveBoardsPageViewModel invoke() {
        LiveBoardsPageTitleBarAssem that = this.$this_withAssemVM;
        AbilityHost abilityHost = that.abilityHost;
        IntelligentBoardTemplateSource intelligentBoardTemplateSource = null;
        if (abilityHost != null) {
            IntelligentBoardTemplateSource it = (IntelligentBoardTemplateSource) abilityHost.getAbility(IntelligentBoardTemplateSource.class);
            ScopeChecker.checkNotNull(it, IntelligentBoardTemplateSource.class);
            intelligentBoardTemplateSource = it;
        } else {
            // Resolve the board page scope once and cache it on the assem
            EntranceId entranceId = that.pageEvents;
            // pageEvents caches the tree entry as well; null here means no entry has been found
            // and stored yet.
            if (entranceId == null) {
                entranceId = ScopeChecker.findTreeEntry(that);
                that.pageEvents = entranceId;
            }
            // The host is searched from that entry, limited to BoardPageScope. It is stored even
            // when null, so a failed search is tried again on the next call.
            AbilityHost findAbilityHost = ScopeChecker.findAbilityHost(entranceId, new Class[]{BoardPageScope.class});
            that.abilityHost = findAbilityHost;
            if (findAbilityHost != null) {
                IntelligentBoardTemplateSource it2 = (IntelligentBoardTemplateSource) findAbilityHost.getAbility(IntelligentBoardTemplateSource.class);
                ScopeChecker.checkNotNull(it2, IntelligentBoardTemplateSource.class);
                intelligentBoardTemplateSource = it2;
            }
        }
        return new LiveBoardsPageViewModel(intelligentBoardTemplateSource);
    }
}
