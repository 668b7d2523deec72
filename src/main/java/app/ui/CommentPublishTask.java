/*
 * Publishes one comment at a time. buildFakeComment turns the publish parameters into a local
 * placeholder, records it in FakeCommentStore and shows it through the view. It then either
 * uploads the first local image and sends the request from the upload callback, or sends it at
 * once through CommentPublishRequest. onSuccess reshapes the server comment by commentType for the
 * view, and onFailed reports the error with the placeholder. These steps share fakeComment,
 * commentType, parentCommentType and uploadedImageModel, so commentType must be set before
 * buildFakeComment.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;
import com.ss.android.ugc.aweme.comment.model.CommentResponse;
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.IMainService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CommentPublishTask extends BasePresenter4<CommentPublishRequest, CommentPublishView> {

    /**
     * Copy of the arguments of the latest execute call; onSuccess clears it, while a failure
     * leaves it in place.
     */
    public List<Object> pendingArgs;

    /**
     * Created on the first image upload and reused; clear3 cancels it.
     */
    public SelectionState6 imageUploader;

    /**
     * Image model whose upload was last started; passed to onPublishSuccess along with the server
     * comment.
     */
    public CommentImageModel uploadedImageModel;

    /**
     * Set from outside before buildFakeComment; copied onto the placeholder, and values 1 and 2
     * pick the reply reshaping in onSuccess.
     */
    public int commentType;

    /**
     * Placeholder built by the latest buildFakeComment; onSuccess reads its fields without a null
     * check when the response holds a comment, so it must be set by then.
     */
    public Comment fakeComment;

    /**
     * Copied from the parameters in buildFakeComment and reapplied to the server comment in
     * onSuccess.
     */
    public int parentCommentType = 1;

    /**
     * Binds CommentPublishRequest as the model, so model.getData() is read as a CommentResponse in
     * onSuccess.
     */
    public CommentPublishTask() {
        bindModel(new CommentPublishRequest());
    }

    @Override
    public final void clear3() {
        // Besides the base cleanup, cancels a running image upload.
        super.clear3();
        SelectionState6 selectionState6 = this.imageUploader;
        if (selectionState6 != null) {
            selectionState6.cancel();
        }
    }

    @Override
    public final void onSuccess() {
        // Ends the performance record and, for a placeholder with an image, logs a successful
        // upload (result 1) under its fake id.
        CommentPerfMonitorUtil.recordPublishEnd();
        if (ViewVisibilityHelper4.hasImage(this.fakeComment)) {
            String fakeId = this.fakeComment.getFakeId();
            CacheRegistry5.logUploadResult(1, null, fakeId, null);
        }
        this.pendingArgs = null;
        CommentPublishView weakHandler = (CommentPublishView) this.view;
        // The server comment is handled only when the view is attached and the response carries a
        // comment; flags set locally on the placeholder are copied onto it first.
        if (weakHandler != null && this.model != null && this.model.getData() != null && ((CommentResponse) this.model.getData()).comment != null) {
            Comment comment2 = ((CommentResponse) this.model.getData()).comment;
            comment2.isFakeByGuideReply = this.fakeComment.isFakeByGuideReply;
            comment2.isFromKeyboard = this.fakeComment.isFromKeyboard;
            CommentResponse commentResponseData = (CommentResponse) this.model.getData();
            comment2.parentCommentType = this.parentCommentType;
            comment2.setFakeIsFromGiftBag(this.fakeComment.getFakeIsFromGiftBag());
            ((IMainService) ServiceManager.get().getService(IMainService.class)).trackAppsFlyerEvent("mus_af_comment", comment2.getAwemeId());
            IAwemeService iAwemeService = (IAwemeService) ServiceManager.get().getService(IAwemeService.class);
            String awemeId = comment2.getAwemeId();
            iAwemeService.onCommentPublished(awemeId);
            int i = this.commentType;
            // For example, a response comment C with replies [P] reaches the view as P (type 1)
            // with replies [C (type 2)].
            if (i == 1 && !ListUtils6.isEmpty(comment2.getReplyComments())) {
                // The server returned the parent with this reply nested: put the reply under its parent
                Comment firstReply = ListProtector.get(comment2.getReplyComments(), 0);
                firstReply.setCommentType(1);
                ArrayList<Comment> arrayList = new ArrayList<>();
                comment2.setReplyComments(null);
                comment2.setCommentType(2);
                arrayList.add(comment2);
                firstReply.setReplyComments(arrayList);
                weakHandler.onPublishSuccess(firstReply, commentResponseData, this.uploadedImageModel);
                return;
            }
            // Reply to a reply: the first nested comment is the one replied to, so its cid becomes
            // replyToReplyId. When the root id then equals getReplyToReplyCommentId, the id is
            // reset to "0" and no reply-to names are set; otherwise the replied user's nickname
            // and unique id are copied.
            if (i == 2 && !ListUtils6.isEmpty(comment2.getReplyComments())) {
                Comment repliedComment = ListProtector.get(comment2.getReplyComments(), 0);
                comment2.setReplyToReplyId(repliedComment.getCid());
                if (TextUtils.equals(comment2.getRootCommentId(), comment2.getReplyToReplyCommentId())) {
                    comment2.setReplyToReplyId("0");
                } else {
                    comment2.setReplyToNickName(repliedComment.getUser().getNickname());
                    comment2.setReplyToUserName(repliedComment.getUser().getUniqueId());
                }
                comment2.setReplyComments(null);
                comment2.setCommentType(2);
                weakHandler.onPublishSuccess(comment2, commentResponseData, this.uploadedImageModel);
                return;
            }
            // Any other case, including types 1 and 2 with no nested replies, keeps commentType
            // and guarantees a non-null reply list.
            comment2.setCommentType(this.commentType);
            if (comment2.getReplyComments() == null) {
                comment2.setReplyComments(new ArrayList<>());
            }
            weakHandler.onPublishSuccess(comment2, commentResponseData, this.uploadedImageModel);
            return;
        }
        // Without a comment in the response, only a gift placeholder (nonzero fakeGiftId) is
        // removed from the view, and only while view and response data exist.
        Comment comment = this.fakeComment;
        if (comment != null && comment.getFakeGiftId() != 0L && this.view != null && this.model != null && this.model.getData() != null && ((CommentResponse) this.model.getData()).comment == null) {
            ((CommentPublishView) this.view).onFakeCommentRemoved(this.fakeComment);
        }
    }

    @Override
    public final boolean execute(Object... objArr) {
        // Each call replaces pendingArgs with a new list holding the arguments in order; objArr
        // must not be null since its length is read.
        int i = 0 + objArr.length;
        this.pendingArgs = new ArrayList<>();
        for (int i2 = 0; i2 < i; i2++) {
            this.pendingArgs.add(objArr[i2]);
        }
        CommentPerfMonitorUtil.recordCommentEvent(objArr);
        return super.execute(objArr);
    }

    /**
     * Must run before the request is sent: the placeholder's fake id is written into the
     * parameters, and the upload or request starts at the end of this method.
     */
    public final void buildFakeComment(final CommentPublishParams2 commentPublishParams2) {
        Comment comment = new Comment();
        this.fakeComment = comment;
        this.parentCommentType = comment.parentCommentType = commentPublishParams2.parentCommentType;
        comment.setStoryEmojiComment(commentPublishParams2.storyEmojiComment);
        this.fakeComment.setPublishScenario(commentPublishParams2.publishScenario);
        String str = "";
        String str2 = commentPublishParams2.awemeId;
        // A null awemeId becomes an empty string, which is also used to look up the post below.
        if (str2 == null) {
            str2 = "";
        }
        this.fakeComment.setAwemeId(str2);
        Comment comment2 = this.fakeComment;
        comment2.isFakeByGuideReply = commentPublishParams2.fakeByGuideReply;
        comment2.isFromKeyboard = commentPublishParams2.isFromKeyboard;
        // The author uid comes from the parameters, or else from the post found by awemeId; it
        // stays empty when no post is found.
        if (android.text.TextUtils.isEmpty(commentPublishParams2.authorUid)) {
            Aweme aweme = ((IAwemeService) ServiceManager.get().getService(IAwemeService.class)).getAwemeById(str2);
            if (aweme != null) {
                str = AwemeExtKt.getAuthorUid(aweme);
            }
        } else {
            str = commentPublishParams2.authorUid;
        }
        User curUser = ((AccountUserServiceImpl) AccountServiceProvider.getUserService()).getCurUser();
        // When the current user is the post's author, the placeholder gets the string resource
        // label with label type 1; the current activity supplies the context, with the application
        // context as fallback.
        if (TextUtils.equals(str, curUser.getUid())) {
            Object curActivity = ActivityTracker.getCurrentActivity();
            Context context = (Context) curActivity;
            if (curActivity == null) {
                context = AppContextHolder20.getContext();
            }
            this.fakeComment.setLabelText(context.getString(R.string.dhl));
            this.fakeComment.setLabelType(1);
        }
        // setUserDisplayName is called on the User object returned by getCurUser, which then
        // becomes the placeholder's author.
        curUser.setUserDisplayName(UserNameFormatter5.formatDisplayName(curUser, commentPublishParams2.userDisplayName, true, true));
        this.fakeComment.setUser(curUser);
        // The fake id joins the current milliseconds and a random UUID, for example 1234 followed
        // by the UUID text, so two placeholders made in the same millisecond still differ.
        final String newFakeId = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(System.currentTimeMillis()).append(UUID.randomUUID()));
        this.fakeComment.setFakeId(newFakeId);
        this.fakeComment.setText(commentPublishParams2.text);
        this.fakeComment.setCommentType(this.commentType);
        this.fakeComment.setReplyComments(new ArrayList());
        this.fakeComment.setShouldDisplayFakeComment(true);
        // A reply to a reply keeps its replyToReplyId, and a reply to a root comment uses the root
        // id as replyToReplyId; both are marked pending with 2. A top-level comment gets no reply
        // id, is marked with 1 and may carry a gift.
        if (!android.text.TextUtils.isEmpty(commentPublishParams2.replyToReplyId)) {
            this.fakeComment.setRootCommentId(commentPublishParams2.rootCommentId);
            this.fakeComment.setTextExtra((List) commentPublishParams2.textExtra);
            this.fakeComment.setReplyToReplyId(commentPublishParams2.replyToReplyId);
            FakeCommentStore.markPending(this.fakeComment, 2);
        } else if (!android.text.TextUtils.isEmpty(commentPublishParams2.rootCommentId)) {
            this.fakeComment.setRootCommentId(commentPublishParams2.rootCommentId);
            this.fakeComment.setTextExtra((List) commentPublishParams2.textExtra);
            this.fakeComment.setReplyToReplyId(commentPublishParams2.rootCommentId);
            FakeCommentStore.markPending(this.fakeComment, 2);
        } else {
            this.fakeComment.setRootCommentId(commentPublishParams2.rootCommentId);
            this.fakeComment.setTextExtra((List) commentPublishParams2.textExtra);
            this.fakeComment.setReplyToReplyId(null);
            long j = commentPublishParams2.fakeGiftId;
            // A gift is attached only when fakeGiftId is nonzero and giftName is non-empty.
            if (j != 0 && !StringUtils12.isEmpty(commentPublishParams2.giftName)) {
                this.fakeComment.setFakeGiftId(commentPublishParams2.fakeGiftId);
                this.fakeComment.setGiftEffectPath(commentPublishParams2.giftEffectPath);
                // A gift-only comment without text, images or sticker is not shown as a fake comment
                if (StringUtils12.isEmpty(commentPublishParams2.text) && !ViewVisibilityHelper4.hasImages(commentPublishParams2.imageModels) && commentPublishParams2.stickerStruct == null) {
                    this.fakeComment.setShouldDisplayFakeComment(false);
                }
            }
            FakeCommentStore.markPending(this.fakeComment, 1);
        }
        this.fakeComment.setFakeIsFromGiftBag(commentPublishParams2.fakeIsFromGiftBag);
        // Any nonzero structType is stored as 1.
        this.fakeComment.setCommentStructType(commentPublishParams2.structType == 0 ? 0 : 1);
        this.fakeComment.setImageList(CommentUtils2.toImageStructs(commentPublishParams2.imageModels));
        this.fakeComment.setStickerStruct(commentPublishParams2.stickerStruct);
        // The post-check flag is copied only when the experiment is enabled and the placeholder
        // may be post-checked.
        if (CommentExperimentCounter.isEnabled() && CommentPermissionUtils2.canPostCheck(this.fakeComment)) {
            this.fakeComment.setIsCommentPostChecked(commentPublishParams2.isCommentPostChecked);
        }
        // Written back so the parameters sent later, directly or by the upload listener, carry the
        // placeholder's fake id.
        commentPublishParams2.fakeId = newFakeId;
        // Store the comment in its posting status, keeping a reply target recorded earlier
        Comment statusComment = this.fakeComment;
        // markPending has already stored an entry under this fake id in each branch above, so it
        // is found here and updated through copyWith.
        if (statusComment != null) {
            Map<String, CommentPostingStatus> map = FakeCommentStore.postingStatuses;
            String key = statusComment.getFakeId();
            CommentPostingStatus status = map.get(key);
            if (status != null) {
                Comment previous = status.comment;
                String replyToUserId = statusComment.getReplyToUserId();
                if ((replyToUserId == null || replyToUserId.length() == 0) && previous != null) {
                    String previousReplyToUserId = previous.getReplyToUserId();
                    if (previousReplyToUserId != null && previousReplyToUserId.length() != 0) {
                        statusComment.setReplyToUserId(previous.getReplyToUserId());
                    }
                }
                map.put(statusComment.getFakeId(), CommentPostingStatus.copyWith(status, 0, statusComment, null, 0, 61));
            } else {
                map.put(statusComment.getFakeId(), new CommentPostingStatus(0, statusComment, null, 0, 61));
            }
        }
        // Store the publish parameters in the posting status
        Comment paramsComment = this.fakeComment;
        if (paramsComment != null) {
            Map<String, CommentPostingStatus> map = FakeCommentStore.postingStatuses;
            String key = paramsComment.getFakeId();
            // Reads the entry again because the step above replaced it.
            CommentPostingStatus status = map.get(paramsComment.getFakeId());
            map.put(key, status != null ? CommentPostingStatus.copyWith(status, 0, null, commentPublishParams2, 0, 55) : new CommentPostingStatus(0, null, commentPublishParams2, 0, 55));
        }
        CommentPerfMonitorUtil.recordCommentEvent(new Object[]{commentPublishParams2});
        Comment comment3 = this.fakeComment;
        if (comment3 == null) {
            this.fakeComment = comment3;
        }
        // The view shows the placeholder before any upload or request starts.
        SearchListenerM weakHandler = this.view;
        if (weakHandler != null) {
            ((CommentPublishView) weakHandler).onFakeCommentAdded(this.fakeComment);
        }
        final String fakeId = comment3.getFakeId();
        // A local image that has no uploaded uri yet is uploaded before the request is sent
        if (comment3.getImageList() != null) {
            List<CommentImageStruct> imageList = comment3.getImageList();
            // Only the first image is checked: it needs an upload when its origin url has an empty
            // uri and the parameters hold at least one image model.
            if (imageList == null || !imageList.isEmpty()) {
                List<CommentImageStruct> imageList2 = comment3.getImageList();
                if (imageList2 != null) {
                    CommentImageStruct firstImage = ListProtector.get(imageList2, 0);
                    if (firstImage != null) {
                        UrlModel originUrl = firstImage.getOriginUrl();
                        if (originUrl != null) {
                            String uri = originUrl.getUri();
                            if (uri == null || uri.length() == 0) {
                                List<CommentImageModel> imageModels = commentPublishParams2.imageModels;
                                if (imageModels != null && !imageModels.isEmpty()) {
                                    CommentImageModel imageModel = ListProtector.get(commentPublishParams2.imageModels, 0);
                                    if (this.imageUploader == null) {
                                        this.imageUploader = new SelectionState6();
                                    }
                                    // The upload start is logged and the model is remembered for
                                    // onPublishSuccess. The method then returns, and the listener
                                    // sends the request with these parameters on completion.
                                    CacheRegistry5.logUploadStart(imageModel, fakeId);
                                    this.uploadedImageModel = imageModel;
                                    this.imageUploader.upload(imageModel, new CommentImageUploadListener(this, fakeId, imageModel, commentPublishParams2, comment3));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Without an upload, the request is sent at once through the base execute, so pendingArgs
        // is not replaced here.
        super.execute(commentPublishParams2);
    }

    @Override
    public final void onFailed(Exception exc) {
        // For a placeholder with an image, a failed upload (result -1) is logged, as in the upload
        // listener.
        CommentPerfMonitorUtil.recordPublishEnd();
        if (ViewVisibilityHelper4.hasImage(this.fakeComment)) {
            String fakeId = this.fakeComment.getFakeId();
            CacheRegistry5.logUploadResult(-1, null, fakeId, null);
        }
        SearchListenerM weakHandler = this.view;
        // With no view attached nothing else happens, not even setting the tracker error code.
        if (weakHandler == null) {
            return;
        }
        ((CommentPublishView) weakHandler).onPublishFailed(exc, this.fakeComment);
        if (this.model != null) {
            Context context = AppContextHolder20.getContext();
            // The exception is mapped to an error code for the tracker; it is reported only while
            // NetworkMonitor is enabled, and an exception from that check skips the report.
            int errorCode = ErrorCodeMapper4.getErrorCode(context, exc);
            ((BaseRequest3) this.model).tracker.setErrorCode(errorCode);
            AppContextHolder20.getContext();
            try {
                if (!NetworkMonitor.INSTANCE.isEnabled()) {
                    return;
                }
            } catch (Exception unused) {
                return;
            }
            CommentErrorReporter.report(errorCode, "publish", exc);
        }
    }

    @Override
    public final void onDestroy() {}
}
