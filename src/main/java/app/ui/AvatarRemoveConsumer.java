/*
 * After a delete request, removes the deleted avatar from the cached list in AvatarCache by
 * matching its id with AvatarIdPredicate.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarListResp;

public final class AvatarRemoveConsumer<T> implements ValueConsumer {
    /**
     * Id of the avatar whose deletion this callback handles.
     */
    public final long avatarId;

    public AvatarRemoveConsumer(long avatarId) {
        this.avatarId = avatarId;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AvatarDataManager@42e9.delete$1");
        // The cache is touched only when the response succeeded and a valid cached list exists;
        // otherwise nothing changes.
        if (ResponseChecker.isSuccess((ExtraBaseResponse) obj)
                && AvatarCache.valid
                && AvatarCache.responseData != null
                && AvatarCache.valid) {
            LiveLogger.i("AvatarDataManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeCache ").append(avatarId)));
            AvatarListResp.ResponseData responseData = AvatarCache.responseData;
            if (responseData != null && responseData.avatars != null) {
                // removeIf drops every avatar with this id; if none match, the list stays as it
                // was.
                responseData.avatars.removeIf(new AvatarIdPredicate<>(avatarId));
            }
        }
        TraceLogger.end("AvatarDataManager@42e9.delete$1");
    }
}
