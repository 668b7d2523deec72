/*
 * Turns a notice that carries nudge data into a NudgeInfoWrapper for its nudge button, or returns
 * null when the notice should not get one. Process-wide static state decides which notices
 * qualify. seenKeys remembers the keys of accepted notices, and boundaryTime holds the create time
 * of the first accepted notice. A read notice no newer than that boundary is rejected unless the
 * presenter is in debug mode. For an accepted notice, the IM nudge service builds a reference
 * video, a type component and a template attachment, and these are combined into a NudgeRequest.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NudgeData;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashSet;
import java.util.Set;

public final class NoticeNudgeManager {

    public static final NoticeNudgeManager INSTANCE = new NoticeNudgeManager();
    /**
     * Insertion-ordered and static; it is only added to in this class, so an accepted key stays
     * accepted for the life of the process.
     */
    public static final Set<String> seenKeys = new LinkedHashSet<>();
    /**
     * Long.MAX_VALUE marks that no notice has been accepted yet, and the first accepted notice's
     * create time replaces it once.
     */
    public static long boundaryTime = Long.MAX_VALUE;

    public static NudgeInfoWrapper buildNudgeItem(BaseNotice notice,
            User user,
            NudgeData nudgeData,
            Context context,
            NoticePresenter2 presenter) {
        NudgeRequest request;
        // With no nudge data or no user, no wrapper is built, and the static state is left as it
        // is.
        if (nudgeData == null || user == null) {
            return null;
        }

        GeneralTemplateNotice template = notice.templateNotice;
        boolean hasRead;
        if (template != null) {
            hasRead = template.hasRead;
        } else {
            hasRead = notice.hasRead;
        }

        String noticeKey;
        // The key comes from the template's nid if present, then the notice's nid, and falls back
        // to the empty string.
        if (template != null && template.nid != null) {
            noticeKey = template.nid.toString();
        } else if (notice.nid != null) {
            noticeKey = notice.nid;
        } else {
            noticeKey = "";
        }

        GeneralTemplateNotice template2 = notice.templateNotice;
        // Create time likewise prefers the template's value and uses the notice's own time only
        // when that is null.
        long createTime = (template2 != null && template2.createTime != null)
                ? template2.createTime
                : notice.createTime;

        boolean isDebug = presenter != null && presenter.isDebugMode();

        // A notice counts as new if it is unread or newer than the first new notice seen
        boolean inNewNotice;
        // Example: with boundary 1000, a read notice at 900 is rejected, while a read one at 1100
        // or any unread one is accepted and stored; before any acceptance, every read notice is
        // rejected.
        if (!seenKeys.contains(noticeKey)) {
            if (hasRead && createTime <= boundaryTime) {
                inNewNotice = false;
                // In debug mode, a rejected notice still gets a wrapper, with inNewNotice false,
                // and its key is not stored.
                if (!isDebug) {
                    int level = OptimizerHelper.level;
                    return null;
                }
            } else {
                seenKeys.add(noticeKey);
                // Only the first accepted notice sets the boundary; later acceptances, even of
                // older unread notices, leave it unchanged.
                if (boundaryTime == Long.MAX_VALUE) {
                    boundaryTime = createTime;
                }
                inNewNotice = true;
            }
        } else {
            // A key that was seen before is accepted again without checking its read state or
            // time.
            inNewNotice = true;
        }

        int level = OptimizerHelper.level;
        StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("notice support nudge, isInNewNotice: ")
                        .append(inNewNotice)
                        .append(", debugFlag: ")
                        .append(isDebug));

        // Resolve nudge type
        int nudgeType = ActivityActionType.values().length;
        int rawType = nudgeData.getNudgeType();
        int resolvedType;
        // An out-of-range type is logged and replaced by 0, so the values() lookups below cannot
        // throw; if the enum had 5 constants, a raw 7 or -1 would both become 0.
        if (rawType < 0 || rawType >= nudgeType) {
            Logger3.log("NoticeNudgeManager", "nudge type wrong");
            resolvedType = 0;
        } else {
            resolvedType = nudgeData.getNudgeType();
        }

        // Build nudge components
        NudgeSparkApi sparkApi = IMServiceProvider.getIMService(false).getImNudgeAndStreakService();
        BaseContent.ReferenceVideo referenceVideo = sparkApi.buildReferenceVideo(
                nudgeData.isStory(),
                nudgeData.getAwemeType(),
                nudgeData.getCoverUrl(),
                nudgeData.getAuthorId(),
                nudgeData.getAwemeId(),
                FallbackStatusComponent.UNKNOWN,
                0L);

        NudgeSparkApi sparkApi2 = IMServiceProvider.getIMService(false).getImNudgeAndStreakService();
        AttachmentTypeComponent typeComponent = sparkApi2.buildTypeComponent(
                ActivityActionType.values()[resolvedType]);

        NudgeSparkApi sparkApi3 = IMServiceProvider.getIMService(false).getImNudgeAndStreakService();
        AttachmentComponent attachment = sparkApi3.buildTemplateAttachment(
                nudgeData.getCoverUrl(),
                nudgeData.getAwemeType(),
                nudgeData.getAuthorId(),
                nudgeData.getAwemeId(),
                typeComponent,
                nudgeData.isStory(),
                null,
                null);

        String userId = user.getUid();

        // The request carries the resolved action type, the reference video, the user's uid and
        // the attachment that were built above.
        request = new NudgeRequest(
                ConversationKey2.NOTICE_FREQUENCY_CONTROL,
                NudgeScene.NEW_ACTIVITIES,
                true,
                ActivityActionType.values()[resolvedType],
                referenceVideo,
                userId,
                attachment,
                null,
                128);

        return new NudgeInfoWrapper(
                context,
                noticeKey,
                hasRead,
                user,
                request,
                nudgeData.getEnterMethod(),
                isDebug);
    }
}
