/*
 * Declares the operations a share panel implementation offers. These cover sending chat messages
 * of several kinds, sharing a SharePackage to contacts, groups or channels, building and showing
 * the panel's dialogs, views and toolbar, tracking recent share targets and panel state, and
 * producing attachments and reference parameters. Only signatures are declared, so every result,
 * side effect and callback timing comes from the implementing class. Several methods report back
 * through callbacks rather than return values.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.BaseHeader;
import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment;
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.sharepanel.api.model.ScreenShotShareContent;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventGuestShareDialog;
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreContactsContentFragment;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.GroupSharePackage;
import com.ss.android.ugc.aweme.share.improve.pkg.LiveEventSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ImSharePanelListener {

    void init(Context context, Bundle bundle);

    /**
     * Because of the wildcard, a List of any ChatMessage subtype is accepted, and the
     * implementation can read its elements but cannot add non-null ones.
     */
    void updateMessages(List<? extends ChatMessage> updateMessages);

    boolean onMessageBind(View view, ChatMessage message);

    void onMessageRetry(ChatMessage message);

    /**
     * Fourteen positional parameters; afterMessageSent receives a CharSequence and returns Unit,
     * and the attachment and header types are the same ones sendVideoShare takes.
     */
    void sendShareMessage(String uid, IMUser user, Aweme aweme, String shareType, ReplyEntranceType replyEntranceType, String anchorPosition, MufType mufType, String enterFrom, boolean forceShowShareTime, ParamsProvider paramsProvider, Function1<? super CharSequence, Unit> afterMessageSent, Map<String, String> entranceParamMap, TextReactAttachment textReactAttachment, BaseHeader baseHeader);

    boolean canShareScreenshot(ScreenShotShareContent screenShotShareContent);

    void sendCardShare(String cid, User user, Conversation conversation, Aweme aweme, String enterFrom, ReplyEntranceType replyEntry, String shareType, MufType mufType, String scene, Function1<? super CharSequence, Unit> afterMessageSend);

    /**
     * Matches the first nine parameters of sendShareMessage except for a profile User in place of
     * the IMUser; entranceParamMap and afterMessageSent come in the reverse order, and there is no
     * ParamsProvider, attachment or header.
     */
    void sendUserShare(String uid, User user, Aweme aweme, String shareType, ReplyEntranceType replyEntranceType, String anchorPosition, MufType mufType, String enterFrom, boolean forceShowShareTime, Map<String, String> entranceParamMap, Function1<? super CharSequence, Unit> afterMessageSent);

    /**
     * Same parameter order as sendShareMessage, with an extra IMContact after the IMUser.
     */
    void sendVideoShare(String uid, IMUser imUser, IMContact contact, Aweme aweme, String shareType, ReplyEntranceType replyEntranceType, String entryName, MufType mufType, String enterFrom, boolean forceShowShareTime, ParamsProvider paramsProvider, Function1<? super CharSequence, Unit> afterMessageSent, Map<String, String> entranceParamMap, TextReactAttachment textReactAttachment, BaseHeader baseHeader);

    /**
     * forwardCanEdit is a boxed Boolean and may be null, unlike the primitive forceShowShareTime;
     * entranceParams is a raw Map, so its key and value types are unchecked.
     */
    void sendStickerShare(String uid, StickerTemplate stickerTemplate, User user, Aweme aweme, String enterEntrance, String toConversationId, String preShareIdentifierParams, Boolean forwardCanEdit, boolean forceShowShareTime, BaseContent.ReferenceSceneType referenceSceneType, String entry, ParamsProvider preShareParams, Map entranceParams, MentionCallback mentionCallback);

    void removeMessage(ChatMessage message);

    void onPopupShown(HostActivity activity, PopupCallback popupCallback);

    int getIndexForKey(int currentContactsStartIndex, String key);

    /**
     * shareList here, in shareToChannels and in shareToMultiple is a raw List, so the compiler
     * checks no element type and callers must pass what the implementation expects.
     */
    void shareToGroup(List shareList, GroupSharePackage sharePackage, String text);

    void shareToChannels(List shareList, String text, SharePackage sharePackage, Map sharePackageParams, Map preShareParams, String enterFrom, IMShareCallback shareCallback, ShareCallback iShareItemClickCallback);

    void shareToContacts(SharePackage sharePackage, String text, List<? extends IMContact> contacts, Map<String, String> shareParams, boolean isQuickSharePanel, ShareCallback iShareItemClickCallback);

    /**
     * The outcome arrives through a ShareResultCallback typed to Boolean, not as a return value.
     */
    void shareToContact(Context context, IMContact imContact, SharePackage sharePackage, ShareResultCallback<Boolean> iShareResultCallback);

    void shareToMultiple(Context context, List contacts, SharePackage sharePackage, MultiShareCallback iMultiShareCallback);

    /**
     * fullScreen is an int rather than a boolean, so the values it accepts are set by the
     * implementation.
     */
    void showSharePanel(Fragment fragment, ShareCompleteEvent shareCompleteEvent, int fullScreen);

    void attachToolbar(Context context, View toolbarView, ShareCompleteEvent containerId);

    /**
     * Four booleans sit in a row, which the compiler cannot tell apart if swapped;
     * supportPictureAdvertising is a raw Function0, so its return type is unchecked.
     */
    MoreContactsShareDialog buildPanelOptions(Activity activity, ShareEventCallback shareEventCallback, SharePackage sharePackageDirect, BaseContent baseContent, Map arguments, Map sharePackageParamsDirect, Map shareAwemeParams, boolean isVisible, boolean hasReportRequirement, boolean isDirect, boolean isSearch, Function0 supportPictureAdvertising);

    SocialSearchDialog createShareDialog(Activity activity);

    void onContactsLoaded(List<? extends IMContact> contacts);

    CreationEntranceViewHolder getEntranceViewHolder();

    String getChannelTitle(ReplyEntranceType historyType);

    void updateTimestamp(long timestamp, String shareKey);

    MessageHelper getPanelStyle();

    AttachmentComponent buildAttachment(Aweme aweme, AttachmentTypeComponent type, User user);

    void onContactSelected(SharePackage sharePackage, IMContact contact);

    void setLoading(boolean isLoading);

    void showToast(HostActivity hostActivity, String string);

    void onTargetsSelected(List<String> targets);

    /**
     * position is a primitive int, while index is a boxed Integer that may be null.
     */
    void sendContactsMessage(SharePackage sharePackage, String name, List<? extends IMContact> contacts, ShareCallback iShareItemClickCallback, int position, BaseContent baseContent, Map<String, String> transformed, Map<String, String> shareParams, boolean isQuickSharePanel, Integer index);

    void updateTextContent(TextContent textContent, TextContent component2, SharePackage directParam);

    void onRecentRecordsChanged(List<String> records);

    boolean isTargetRecorded(int index, String id);

    AttachmentTypeComponent buildAttachmentType(ReplyEntranceType historyType, MufType mufTypeProperty);

    /**
     * Returns the same RecentShareTarget type that RecentShareRecords parses from stored strings
     * and caches.
     */
    List<RecentShareTarget> getRecentTargets();

    void reportShareEvent(String eventName, Aweme aweme, String anchorPosition, String shareType, Map logParams, TextActionAlt afterSuggestSharePanelExposed);

    /**
     * Seventeen positional parameters, most of them booleans, so arguments must be matched by
     * position and type; enablePaidContent alone is boxed and may be null.
     */
    SharePanelController createShareSheet(Activity activity, SharePackage sharePackage, BatchContact view, Set shareTypePositionMap, boolean isGroupInfo, ShareEventCallback shareParamsHelper, boolean sceneCanUseMultiSharing, ShareLimitTipModel anchorPosition, boolean enterFrom, boolean isSilentShare, boolean isGroupShare, boolean isImmersiveVideo, Boolean enablePaidContent, boolean shareToWeibo, boolean hideSystemShare, boolean hideShareAllIcon, String enterFromValue);

    void sendLinkShare(ShareCallback iShareItemClickCallback, SharePackage sharePackage, String receiverId, List sharePackageParams);

    /**
     * targetList is an untyped MutableLiveData, and both Maps and the Set are raw, so their
     * contents are unchecked at compile time.
     */
    ShareTextBoxPresenter createContactsView(Context context, MutableLiveData targetList, ShareMoreContactsContentFragment group, ShareDialogForwarder sharePanelWeChatExposed, SharePackage sharePackageDirect, BaseContent document, Map shareLogger, Map linkedHashMap, Set selectedContacts, boolean showTitle, boolean showSearch, Fragment parentFragment, View shareContent, boolean needCheckWhenShared, boolean hideShareAllIcon);

    void dismissWithReason(String reason);

    /**
     * receiverId is a primitive long, and preShareParams is a raw kotlin Pair whose two halves are
     * untyped.
     */
    LiveEventGuestShareDialog openLiveEventDialog(Activity activity, LiveEventSharePackage liveEventSharePackage, String attachedId, long receiverId, Pair preShareParams);

    void onPanelDismissed();

    /**
     * isDm is a boxed Boolean and may be null, while isQuickSharePanel is primitive.
     */
    void sendStoryShare(Conversation conversation, Aweme aweme, TextActionOther filter, Boolean isDm, String toConversationId, String shareType, String targetCid, String entry, String storyId, boolean isQuickSharePanel);

    boolean isPanelVisible();

    void resetPanelState();

    void showFragment(Fragment fragment, ShareCompleteEvent shareCompleteEvent);

    boolean bindCardView(View cardView, AwemeCardTemplate cardTemplate);

    boolean isShareable(String shareType);

    boolean shouldInterceptShare(HostActivity activity, String uid, SharePackageItem optionItem);

    /**
     * Yields the ReferenceSceneType that buildReferenceParams and sendStickerShare also take.
     */
    BaseContent.ReferenceSceneType resolveReferenceScene(ReplyEntranceType sharePanelEntrance, MufType mufType);

    /**
     * entranceParamMap is a ParamsProvider here, not a Map, while sharePackageParamsDirect is a
     * typed String map.
     */
    Map<String, String> buildReferenceParams(Aweme aweme, String msgType, String shareType, String ext, String conversationId, BaseContent.ReferenceSceneType referenceSceneType, ParamsProvider entranceParamMap, Map<String, String> sharePackageParamsDirect);
}
