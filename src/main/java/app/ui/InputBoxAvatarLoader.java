/*
 * Loads an avatar picture from a URL into the avatar view held by a KeyboardSendController, as a
 * coroutine body that runs straight through and always returns Unit. invoke makes a fresh copy
 * through create, carrying the URL and the controller, and runs its invokeSuspend at once. The
 * body builds a high-priority request that targets the controller's avatar view, with a fixed
 * placeholder label and the controller's context. It then passes the request to
 * CommonUtils.loadImage inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.InputTextBox$loadAvatar$1", f = "InputTextBox.kt", l = {}, m = "invokeSuspend")
public final class InputBoxAvatarLoader extends _0mlP implements Function2<_02mF, _03KS<? super Unit>, Object> {
    public final String $avatarUrl;
    public final KeyboardSendController $sendController;

    public InputBoxAvatarLoader(String str, KeyboardSendController keyboardSendController, _03KS<? super InputBoxAvatarLoader> continuation) {
        super(2, (_03KS) continuation);
        this.$avatarUrl = str;
        this.$sendController = keyboardSendController;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new InputBoxAvatarLoader(this.$avatarUrl, this.$sendController, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(_02mF coroutineScope, _03KS<? super Unit> continuation) {
        return ((InputBoxAvatarLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("InputTextBox@6e71.loadAvatar$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        ImageLoadRequest request = ImageRequestFactory.fromUrl(this.$avatarUrl);
        // No width or height is assigned here, so the request keeps whatever size fields
        // ImageRequestFactory.fromUrl left on it.
        request.target = this.$sendController.getAvatar();
        request.priority = PreloadPriority.HIGH;
        request.placeholder("input_text_box_ph");
        request.context = this.$sendController.getContext();
        CommonUtils.loadImage(request);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("InputTextBox@6e71.loadAvatar$1");
        return unit;
    }
}
