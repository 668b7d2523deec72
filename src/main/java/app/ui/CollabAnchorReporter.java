/*
 * Reports a collab anchor event when a non-null value reaches the author info assem's callback and
 * the current video counts as a collab video. It reads the event type, author uid and video id
 * from the assem's item params. It passes these, with the user role and true, to the collab event
 * tracking service.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.service.ICollabEventTrackingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollabAnchorReporter extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object self, Object value) {
        VideoAuthorInfoRelationAssem assem = (VideoAuthorInfoRelationAssem) self;
        if (value != null) {
            VideoItemParams params = (VideoItemParams) ItemParamsProvider.getItemParams(assem);
            Aweme aweme = params.getAweme();
            boolean isDeleted = AuthorResolver.isCollabVideo(aweme);
            // isDeleted holds the collab check result, so the report fires only for collab videos.
            if (isDeleted) {
                ICollabEventTrackingService eventTrackingService = CollabServiceDelegate.INSTANCE.getCollabEventTrackingService();
                VideoItemParams videoItemParams = (VideoItemParams) ItemParamsProvider.getItemParams(assem);
                String eventType = videoItemParams.mEventType;
                Aweme aweme2 = ((VideoItemParams) ItemParamsProvider.getItemParams(assem)).getAweme();
                String authorId = AwemeExtKt.getAuthorUid(aweme2);
                Aweme aweme3 = ((VideoItemParams) ItemParamsProvider.getItemParams(assem)).getAweme();
                String videoId = aweme3.getAid();
                // A null video id is sent as the empty string, while the author uid is passed as
                // returned, with no such fallback.
                if (videoId == null) {
                    videoId = "";
                }
                eventTrackingService.reportCollabAnchor(eventType, authorId, videoId, ((VideoAuthorInfoRelationAssem) assem).getUserRole(), true);
            }
        }
        return Unit.INSTANCE;
    }

    public CollabAnchorReporter() {
        super(2);
    }
}
