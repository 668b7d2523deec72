/*
 * Coroutine body that decodes the image file at a captured path and, when decoding succeeds,
 * publishes it as the view model's avatar result and hands the same bitmap to the avatar manager
 * for storage. invoke builds a fresh instance per call and runs it with Unit; the body has no
 * suspension points.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM$uploadImageAndGenerateSocialAvatarImpl$3", f = "BaseSocialAvatarCreationVM.kt", l = {}, m = "invokeSuspend")
public final class DecodeAndStoreImage extends SuspendLambda implements Function2 {
    public final String $path;
    public final BaseSocialAvatarCreationVM this$0;

    public DecodeAndStoreImage(String str, BaseSocialAvatarCreationVM baseSocialAvatarCreationVM, Continuation<? super DecodeAndStoreImage> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
        this.this$0 = baseSocialAvatarCreationVM;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeAndStoreImage) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecodeAndStoreImage(this.$path, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseSocialAvatarCreationVM@d207.uploadImageAndGenerateSocialAvatarImpl$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // decodeFile returns null for a missing or undecodable file, in which case nothing is
        // published or stored.
        Bitmap decodeFile = BitmapFactory.decodeFile(this.$path);
        if (decodeFile != null) {
            BaseSocialAvatarCreationVM baseSocialAvatarCreationVM = this.this$0;
            MutableState mutableState = baseSocialAvatarCreationVM.avatarBitmapFlow;
            // Retries the compare-and-set until no other writer changed the value between the read
            // and the swap; the previous value is replaced, not merged.
            do {
            } while (!mutableState.compareAndSet(mutableState.getValue(), new AvatarResult(decodeFile)));
            baseSocialAvatarCreationVM.avatarManager.getClass();
            // Storage happens after the state update, so observers may see the new result before
            // it is stored.
            SocialAvatarManager.storeBitmap(decodeFile);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseSocialAvatarCreationVM@d207.uploadImageAndGenerateSocialAvatarImpl$3");
        return unit;
    }
}
