/*
 * Supplies seven no-argument lazy values from one Function0 type, picked by an int selector:
 * interaction ids turned into text, fresh chat view models, a match widget built after match state
 * is recorded, and Unit. Each call does its work again, so nothing is cached here. Service lookups
 * happen when invoke runs, not at construction.
 */
package Y;

import X.CrossRoomState;
import X.LiveInteractServices;
import X.Logger26;
import X.MatchConfig;
import X.MatchTracker;
import X.ServiceLocator26;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchAudienceWidgetV2;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListViewModel;
import com.ss.android.ugc.aweme.im.sdk.unreadindicator.UnreadIndicatorAssemV2;
import com.ss.android.ugc.aweme.im.vm.ChatCommonViewModelImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LiveInitializers implements Function0 {
    /**
     * Set once; values 0 to 6 pick a case in invoke.
     */
    public final int selector;
    public LiveInitializers(int selector) {
        this.selector = selector;
    }

    /**
     * Keeps only the selector; the given instance is not stored, so this behaves like the
     * one-argument constructor.
     */
    public LiveInitializers(UnreadIndicatorAssemV2 self, int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        LiveInitializers self = this;
        switch (selector) {
            case 0:
                return LiveInitializers.invoke$0(self);
            case 1:
                return LiveInitializers.invoke$1(self);
            case 2:
                return LiveInitializers.invoke$2(self);
            case 3:
                return LiveInitializers.invoke$3(self);
            case 4:
                return LiveInitializers.invoke$4(self);
            case 5:
                return LiveInitializers.invoke$5(self);
            case 6:
                return LiveInitializers.invoke$6(self);
        }
        // Selectors outside 0 to 6 produce null.
        return null;
    }

    public static final Object invoke$0(LiveInitializers self) {
        // Cases 0 and 1 both return the channel id as text, looked up afresh on each call.
        return String.valueOf(ServiceLocator26.getService(IInteractService.class).getChannelId());
    }

    public static final Object invoke$1(LiveInitializers self) {
        return String.valueOf(ServiceLocator26.getService(IInteractService.class).getChannelId());
    }

    public static final Object invoke$2(LiveInitializers self) {
        return String.valueOf(ServiceLocator26.getService(IInteractService.class).getInteractId());
    }

    public static final Object invoke$3(LiveInitializers self) {
        // Cases 3 and 4 each return a new view model on every call.
        return new ChatCommonViewModelImpl();
    }

    public static final Object invoke$4(LiveInitializers self) {
        return new MessageListViewModel();
    }

    public static final Object invoke$5(LiveInitializers self) {
        // Order matters in this case: the match state is set to SUPPORT_MULTI for the current link
        // session's channel, and the cache-hit flag is cleared, before the widget is built, so the
        // tracker already holds a miss even if construction throws.
        Logger26.info("MultiCoHostWidget", "loadMatchWidget cache miss");
        final MatchTracker tracker = MatchTracker.INSTANCE;
        tracker.updateMatchState(LiveInteractServices.getLiveMatchHelper().getLinkSession().getChannelId(), CrossRoomState.SUPPORT_MULTI);
        final MatchConfig config = MatchConfig.COHOST_LINKED;
        tracker.setCacheHit(false);
        return new MatchAudienceWidgetV2(config);
    }

    public static final Object invoke$6(LiveInitializers self) {
        // Case 6 does nothing and returns Unit.
        return Unit.INSTANCE;
    }

}
