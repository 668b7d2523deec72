/*
 * Drives one repeated-sending easter-egg notice in a chat room. show marks the notice as shown and
 * starts its side effects; send fires the callback and posts a local fake message once. Both steps
 * work through the shared assem. show records the key "repeated_sending" plus suffix in the set
 * held by assem.sentKeys, so a later show with the same suffix on the same assem does nothing.
 * show stores shownTimeMillis, which send reports as the display start, so show is expected to run
 * before send.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem;
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EasterEggShareNotice implements AlphaVideoConfig {
    public final EasterEggForShareAssem assem;
    public final String suffix;
    public final long sessionKey;
    public final List<String> pendingIds;
    public final Function1<Boolean, Unit> callback;
    /**
     * Set by the first send, so the callback and fake message happen at most once per notice.
     */
    public boolean sent;
    /**
     * Stays zero if send runs before show; send reports it either way.
     */
    public long shownTimeMillis;

    public EasterEggShareNotice(EasterEggForShareAssem assem, String suffix, long sessionKey, List<String> pendingIds, Function1<? super Boolean, Unit> callback) {
        this.assem = assem;
        this.suffix = suffix;
        this.sessionKey = sessionKey;
        this.pendingIds = pendingIds;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final void show() {
        // Returns before any report or launch when this key is already recorded. For example, a
        // second notice with the same suffix is not shown again.
        if (((Set) this.assem.sentKeys.getValue()).contains(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("repeated_sending").append(this.suffix)))) {
            return;
        }
        ((Set) this.assem.sentKeys.getValue()).add(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("repeated_sending").append(this.suffix)));
        this.shownTimeMillis = System.currentTimeMillis();
        this.assem.reportEasterEggEnd(this.sessionKey, "repeated_sending", this.suffix, "shown", null);
        // The play-start coroutine is skipped when the storyPlatformAbForAle setting is 1 or 2;
        // any other value, such as 0, launches it on the assem's lifecycle scope.
        if (((Number) PrismSetting.storyPlatformAbForAle.getValue()).intValue() != 1 && ((Number) PrismSetting.storyPlatformAbForAle.getValue()).intValue() != 2) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.assem);
            AppDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher.launch(lifecycleScope, UiDispatcherHolder.dispatcher, null, new EasterEggPlayStartCoroutine(this.assem, null), 2);
        }
        IMEffectNoticeViewModel subscribe = this.assem.subscribe();
        List<String> list = this.pendingIds;
        long currentTimeMillis = System.currentTimeMillis();
        // Marks the pending explosion ids as consumed on the view model scope, on the background
        // dispatcher, with the time taken just before. An empty list launches nothing.
        if (!list.isEmpty()) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(subscribe), CoroutineDispatchers.backgroundDispatcher, null, new MarkExplosionConsumedCoroutine(subscribe, list, currentTimeMillis, null), 2);
        }
        this.assem.reportEasterEggShow(null, this.suffix, "repeated_sending", null);
    }

    @Override
    public final void send() {
        // A second call returns here, so the perf report and the callback fire only once.
        if (this.sent) {
            return;
        }
        this.sent = true;
        this.assem.reportEasterEggDisplayPerf(this.shownTimeMillis, "repeated_sending", this.suffix);
        this.callback.invoke(Boolean.TRUE);
        SessionInfo sessionInfo = this.assem.getSessionInfo();
        // The callback has already received true before these checks. A missing session or
        // fake-message ability therefore only skips the local fake message.
        if (sessionInfo == null) {
            return;
        }
        EasterEggForShareAssem easterEggForShareAssem = this.assem;
        ChatRoomFakeMsgOperatorAbility chatRoomFakeMsgOperatorAbility = (ChatRoomFakeMsgOperatorAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(easterEggForShareAssem), ChatRoomFakeMsgOperatorAbility.class, null);
        if (chatRoomFakeMsgOperatorAbility == null) {
            return;
        }
        // Builds the fake message from the session, type 45, the assem's context and an EXPLOSION
        // effect config under StateKey2, then hands it to prepareFakeMessage.
        FakeMsgBuilder fakeMsgBuilder = new FakeMsgBuilder();
        fakeMsgBuilder.setSessionInfo(sessionInfo);
        fakeMsgBuilder.setType(45);
        fakeMsgBuilder.setContext(easterEggForShareAssem.getContext());
        fakeMsgBuilder.extensions.put(StateKey2.INSTANCE, new EffectConfig(EffectType.EXPLOSION, false));
        chatRoomFakeMsgOperatorAbility.prepareFakeMessage(fakeMsgBuilder, null);
    }
}
