/*
 * Loads an avatar picture from a URL into the avatar view of a HintsLayoutFirst, as a coroutine
 * body that runs straight through and always returns Unit. The URL and the layout are captured
 * when the object is built. invoke makes a fresh copy through create and runs that copy's
 * invokeSuspend at once. The body opens a trace section and builds a high-priority request with a
 * square size, the layout's avatar view as target, a fixed placeholder label and the layout's
 * context. It passes the request to CommonUtils.loadImage and closes the trace section.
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

@_0myo(c = "com.ss.android.ugc.aweme.component.aiagent.banner.CapsuleContainerView$setAvatar$1", f = "CapsuleContainerView.kt", l = {}, m = "invokeSuspend")
public final class CapsuleAvatarLoader extends _0mlP implements Function2<_02mF, _03KS<? super Unit>, Object> {
    public final String $avatarUrl;
    public final HintsLayoutFirst $hintsLayout;

    public CapsuleAvatarLoader(String str, HintsLayoutFirst hintsLayoutFirst, _03KS<? super CapsuleAvatarLoader> continuation) {
        super(2, (_03KS) continuation);
        this.$avatarUrl = str;
        this.$hintsLayout = hintsLayoutFirst;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new CapsuleAvatarLoader(this.$avatarUrl, this.$hintsLayout, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(_02mF coroutineScope, _03KS<? super Unit> continuation) {
        return ((CapsuleAvatarLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CapsuleContainerView@7cda.setAvatar$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        ImageLoadRequest request = ImageRequestFactory.fromUrl(this.$avatarUrl);
        // Both sides come from the value 32 through the same conversion chain, so width and height
        // are always equal.
        int width = DimenUtils.toPx(DpConverter.toDimen(_0mi6.LJ(32)));
        int height = DimenUtils.toPx(DpConverter.toDimen(_0mi6.LJ(32)));
        request.width = width;
        request.height = height;
        request.target = this.$hintsLayout.getAvatarIvFromXml();
        request.priority = PreloadPriority.HIGH;
        request.placeholder("title_bar");
        request.context = this.$hintsLayout.getContext();
        CommonUtils.loadImage(request);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CapsuleContainerView@7cda.setAvatar$1");
        return unit;
    }
}
