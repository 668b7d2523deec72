/*
 * Loads an avatar picture from a URL into the avatar view of an AdCardView, as a coroutine body
 * that runs straight through and always returns Unit. The URL and the card view are captured when
 * the object is built. invoke makes a fresh copy through create and runs that copy's invokeSuspend
 * at once. The body opens a trace section and builds a high-priority image request with a square
 * size, the card's avatar view as target, a fixed placeholder label and the card's context. It
 * passes the request to CommonUtils.loadImage, then closes the trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.component.aiagent.card.AgentCardView$setAvatar$1", f = "AgentCardView.kt", l = {}, m = "invokeSuspend")
public final class AgentCardAvatarLoader extends _0mlP implements Function2<_02mF, _03KS<? super Unit>, Object> {
    public final String $avatarUrl;
    public final AdCardView $adCardView;

    public AgentCardAvatarLoader(String str, AdCardView adCardView, _03KS<? super AgentCardAvatarLoader> continuation) {
        super(2, (_03KS) continuation);
        this.$avatarUrl = str;
        this.$adCardView = adCardView;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Returns a new instance carrying the same URL and card view, so every run starts from its
        // own object instead of reusing this one.
        return (_03KS<Unit>) (_03KS) new AgentCardAvatarLoader(this.$avatarUrl, this.$adCardView, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(_02mF coroutineScope, _03KS<? super Unit> continuation) {
        return ((AgentCardAvatarLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AgentCardView@a45b.setAvatar$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        ImageLoadRequest request = ImageRequestFactory.fromUrl(this.$avatarUrl);
        // Width and height come from the same expression built on the value 24, so the requested
        // size is always square.
        int width = DimenUtils.toPx(DpConverter.toDimen(_0mi6.LJ(24)));
        int height = DimenUtils.toPx(DpConverter.toDimen(_0mi6.LJ(24)));
        request.width = width;
        request.height = height;
        request.target = this.$adCardView.getAvatarIvFromXml();
        request.priority = PreloadPriority.HIGH;
        request.placeholder("anole_ai_agent_card");
        request.context = this.$adCardView.getContext();
        CommonUtils.loadImage(request);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AgentCardView@a45b.setAvatar$1");
        return unit;
    }
}
