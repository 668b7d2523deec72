/*
 * Handles the delete-and-reedit action for one posted Aweme. invoke first notifies the optional
 * event dispatcher, then opens the posted-draft editor through the external service's draft
 * service only when the network type is not NONE, then logs a delete_and_reedit event and finally
 * runs the optional callback. The network type is cached in NetworkStateHolder.networkType, a
 * static field shared across calls.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteReeditInvoker extends LambdaBase implements Function0 {
    public final Aweme aweme;
    public final Function0<Unit> callback;
    public final Context context;
    public final AwemeDraft draft;
    public final String enterFrom;
    public final String impressionId;
    public final EventDispatcher<VideoEvent> listener;
    public final boolean selected;
    public final IExternalService service;
    public final String tabName;

    public DeleteReeditInvoker(EventDispatcher<VideoEvent> eventDispatcher, Aweme aweme, boolean selected, Context context, IExternalService externalService, AwemeDraft awemeDraft, String enterFrom, String tabName, String impressionId, Function0<Unit> callback) {
        super(0);
        this.listener = eventDispatcher;
        this.aweme = aweme;
        this.selected = selected;
        this.context = context;
        this.service = externalService;
        this.draft = awemeDraft;
        this.enterFrom = enterFrom;
        this.tabName = tabName;
        this.impressionId = impressionId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        EventDispatcher<VideoEvent> eventDispatcher = listener;
        if (eventDispatcher != null) {
            // The event carries type 2, the Aweme and the selected flag; nothing is sent when no
            // dispatcher was given.
            VideoEvent videoEvent = new VideoEvent(2, aweme);
            videoEvent.selected = selected;
            eventDispatcher.send(videoEvent);
        }
        Context context = this.context;
        IExternalService iExternalService = service;
        AwemeDraft awemeDraft = draft;
        NetworkType cachedType = NetworkStateHolder.networkType;
        // The network type is read once and kept: after the first call sets the shared field,
        // later calls reuse it without querying again.
        if (cachedType == null) {
            NetworkType networkType = NetworkUtils.getNetworkType(context);
            NetworkStateHolder.networkType = networkType;
        }
        // With no network the editor is not opened, but the event below is still logged and the
        // callback still runs.
        if (NetworkStateHolder.networkType != NetworkType.NONE) {
            iExternalService.draftService().editPostedDraft(context, awemeDraft);
        }
        String trackedVideoType = StoryFeedHelper.isStoryItem(aweme) ? "story" : "post";
        EventParamsBuilder evBuilder = new EventParamsBuilder();
        evBuilder.putSanitized("group_id", aweme.getAid());
        evBuilder.putSanitized("enter_from", enterFrom);
        evBuilder.putSanitized("impr_id", impressionId);
        evBuilder.putSanitized("story_type", trackedVideoType);
        AwemeStatistics statistics = aweme.getStatistics();
        // Missing statistics give an item_vv of 0.
        evBuilder.putLong(statistics != null ? statistics.getPlayCount() : 0L, "item_vv");
        // is_posted_draft is always 0 here.
        evBuilder.putInt(0, "is_posted_draft");
        evBuilder.putSanitized("tab_name", tabName);
        evBuilder.putInt(AwemeActionLogger.isWithin24Hours(aweme.getCreateTime()) ? 1 : 0, "is_post_in_24h");
        // The two keys below are added only when their flags are on, so the event may lack them.
        if (SubOnlyPhotoFlag.isEnabled()) {
            // 1 only when the Aweme is both sub-only and in photo mode; a sub-only video not in
            // photo mode gives 0.
            boolean isSubOnlyPhoto = aweme.isSubOnlyVideo() && AwemeExtKt.isPhotoMode(aweme);
            evBuilder.putInt(isSubOnlyPhoto ? 1 : 0, "is_sub_only_photo");
        }
        if (PhotoPreviewFlag.isEnabled()) {
            evBuilder.putInt(PhotoModeUtils.getPreviewCount(aweme), "preview_photo_cnt");
        }
        EventTracker.trackEventAll("delete_and_reedit", evBuilder.params);
        Function0<Unit> onDone = callback;
        // The callback runs last, after the event is tracked.
        if (onDone != null) {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
