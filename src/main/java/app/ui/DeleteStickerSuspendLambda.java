/*
 * Coroutine body run after a delete click. It removes the chosen sticker through the social avatar
 * sticker service, then launches a follow-up DeleteClickedTask in the cell's lifecycle scope on
 * the IO dispatcher. The follow-up is started but not awaited, so this body returns Unit straight
 * away, and the launched task is tied to the cell's lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell$onDeleteClicked$3", f = "SocialAvatarStickersPageCell.kt", l = {}, m = "invokeSuspend")
public final class DeleteStickerSuspendLambda extends SuspendLambda implements Function2 {
    public final StickerItem $itemToDelete;
    public final SocialAvatarStickersPageCell this$0;

    public DeleteStickerSuspendLambda(StickerItem stickerItem, SocialAvatarStickersPageCell socialAvatarStickersPageCell, Continuation<? super DeleteStickerSuspendLambda> continuation) {
        super(2, continuation);
        this.$itemToDelete = stickerItem;
        this.this$0 = socialAvatarStickersPageCell;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Rebuilds with the same sticker and cell so each run gets its own continuation.
        return (Continuation<Unit>) (Continuation) new DeleteStickerSuspendLambda(this.$itemToDelete, this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a fresh instance and runs its body at once with Unit as the resumed value.
        return ((DeleteStickerSuspendLambda) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialAvatarStickersPageCell@14cc.onDeleteClicked$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(result);
        // Removal happens first, before the follow-up task is launched.
        IMStickerApi.instance.getStickerService().getImSocialAvatarService().removeSticker(this.$itemToDelete, false);
        SocialAvatarStickersPageCell socialAvatarStickersPageCell = this.this$0;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(socialAvatarStickersPageCell);
        CoroutineDispatcher dispatcher = Dispatchers2.MAIN;
        // The task runs in the cell's lifecycle scope, so it is cancelled when that lifecycle
        // ends, and it runs on IO rather than on the main thread.
        CoroutineLauncher4.launch(lifecycleScope, IoDispatcher.INSTANCE, null, new DeleteClickedTask(socialAvatarStickersPageCell, null), 2);
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarStickersPageCell@14cc.onDeleteClicked$3");
        return result2;
    }
}
