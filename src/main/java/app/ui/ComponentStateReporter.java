/*
 * Logs an "avoid_component_state" event describing how a component diff turned out, but only for
 * known feed types. The parameters come from the maker's aweme and enter-from. diff_state compares
 * the size of currentList with the size of addedList plus extraCount. After logging, the feed
 * debug service, when present, is asked to report the component state. The result is always Unit.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.service.IFeedDebugService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentStateReporter extends _0mlQ implements Function1 {
    public final ComponentPriorityMaker maker;

    public ComponentStateReporter(ComponentPriorityMaker componentPriorityMaker) {
        super(1);
        this.maker = componentPriorityMaker;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ComponentDiffState state = (ComponentDiffState) obj;
        DefaultComponentsHolder defaultComponentsHolder = DefaultComponentsHolder.INSTANCE;
        ComponentPriorityMaker componentPriorityMaker = this.maker;
        Aweme aweme = componentPriorityMaker.aweme;
        String enterFrom = componentPriorityMaker.enterFrom;
        defaultComponentsHolder.getClass();
        // Nothing is logged when the holder's feedType is not a known type or the state is null.
        if (KnownFeedTypes.isKnownFeedType(DefaultComponentsHolder.feedType) && state != null) {
            int diffState = 0;
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            // A missing aweme or music leaves the matching parameters null.
            Long musicId = null;
            paramsBuilder.putSanitized("group_id", aweme != null ? aweme.getAid() : null);
            paramsBuilder.putSanitized("author_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
            if (aweme != null) {
                Music music = aweme.getMusic();
                if (music != null) {
                    musicId = music.getId();
                }
            }
            paramsBuilder.putObject(musicId, "music_id");
            paramsBuilder.putSanitized("enter_from", enterFrom);
            paramsBuilder.putSanitized("enter_from", enterFrom);
            // diff_state is 1 when the sizes match, 2 when currentList is shorter and 3 when it is
            // longer. For example, 5 current items against 3 added plus 1 extra gives 3.
            if (state.currentList.size() == state.addedList.size() + state.extraCount) {
                diffState = 1;
            } else if (state.currentList.size() < state.addedList.size() + state.extraCount) {
                diffState = 2;
            } else {
                if (state.currentList.size() > state.addedList.size() + state.extraCount) {
                    diffState = 3;
                }
            }
            paramsBuilder.putInt(diffState, "diff_state");
            MobEventLogger.trackEventAll("avoid_component_state", paramsBuilder.params);
            // If no debug service is returned, only the debug report is skipped.
            IFeedDebugService iFeedDebugService = ServiceManager.get().getService(IFeedDebugService.class, false, false);
            if (iFeedDebugService != null) {
                iFeedDebugService.reportComponentState();
            }
        }
        return Unit.INSTANCE;
    }
}
