/*
 * Resume frame for the creator's avatar-generation path. On resumption it stores the incoming
 * value in avatarResult rather than in a field named result, then calls createAvatar with null,
 * zero and false for all eleven regular arguments and itself as the continuation. The context,
 * crop flag, timestamp, callback functions and imageUrl fields are not written here.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.network.SocialAvatarGenerator", f = "SocialAvatarGenerator.kt", l = {608}, m = "generateSocialAvatar$socialavatar_release")
public final class GenerateSocialAvatarContinuation extends SuspendContinuationImpl {
    public final SocialAvatarCreator creator;
    public GenerationContext context;
    public Object avatarResult;
    public boolean enableCrop;
    public long timestamp;
    public Function2 onSuccess;
    public Function1 onError;
    public Function1 listener;
    public Object imageUrl;
    public int label;

    public GenerateSocialAvatarContinuation(SocialAvatarCreator socialAvatarCreator, Continuation<? super GenerateSocialAvatarContinuation> continuation) {
        super(continuation);
        this.creator = socialAvatarCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarGenerator@55bc.generateSocialAvatar$1");
        this.avatarResult = obj;
        // Setting the sign bit of label tells createAvatar this is a resumption, so the
        // placeholder arguments passed below are not treated as a fresh request.
        this.label |= Integer.MIN_VALUE;
        Object objCreateAvatar = this.creator.createAvatar(null, null, null, 0.0d, null, null, false, 0, null, null, null, this);
        TraceLogger.end("SocialAvatarGenerator@55bc.generateSocialAvatar$1");
        return objCreateAvatar;
    }
}
