/*
 * A three-argument suspend step that merges newly received stickers into an avatar status. invoke
 * builds a fresh job per call, stores the status and sticker list in fields, and runs the body at
 * once; the body never suspends. Sticker bundles come back as copies with a merged sticker list
 * and the same metadata and task details, while any other status passes through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.IMSocialAvatarServiceImpl$combineAvatarWithDuoV2$1", f = "IMSocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class AvatarDuoCombineJob extends SuspendLambda implements SuspendFunction3 {
    public IMSocialAvatarStatus status;
    public Object stickers;

    public AvatarDuoCombineJob(Continuation<? super AvatarDuoCombineJob> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object newStickers, Object completion) {
        IMSocialAvatarStatus iMSocialAvatarStatus = (IMSocialAvatarStatus) obj;
        Continuation continuation = (Continuation) completion;
        AvatarDuoCombineJob job = new AvatarDuoCombineJob(continuation);
        job.status = iMSocialAvatarStatus;
        job.stickers = newStickers;
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMSocialAvatarServiceImpl@5417.combineAvatarWithDuoV2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before any field is read.
        ResultUtils.throwOnFailure(obj);
        IMSocialAvatarStatus iMSocialAvatarStatus = this.status;
        Iterable iterable = (Iterable) this.stickers;
        if (iMSocialAvatarStatus instanceof StickerBundle) {
            StickerBundle bundle = (StickerBundle) iMSocialAvatarStatus;
            // The incoming stickers are passed to plus first, ahead of the bundle's current
            // stickers.
            iMSocialAvatarStatus = bundle.copy(ListUtils10.plus(iterable, bundle.getStickers()), bundle.stickerSetMetadata, bundle.taskDetails);
        }
        TraceSection.end("IMSocialAvatarServiceImpl@5417.combineAvatarWithDuoV2$1");
        return iMSocialAvatarStatus;
    }
}
