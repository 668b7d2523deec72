/*
 * Dispatches one of ten profile-related click actions, chosen by an int type, and each reads one
 * untyped capture and one text value. Types 0 to 2 navigate: to the cloud draft list activity, to
 * a router path given by text, or to a web view for a URL given by text. Types 3 to 5 act on a
 * profile edit fragment, and types 6 to 9 act on a social avatar bottom sheet fragment. These log
 * a social-avatar event tagged with text as the entry source, then open the camera, the gallery,
 * an avatar preview or a download. The sheet variants route camera, upload and view through
 * callbacks held by the fragment.
 */
package Y;

import X.ActionCallback;
import X.ApiCallHooks;
import X.EncodedText;
import X.HostActivity;
import X.IntentLauncher;
import X.ListUtils;
import X.SocialAvatarEventLogger;
import X.ThirdPartyAdvertiserActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.AvatarSizeUrlStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListActivity;
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;
import com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment;
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarDownloadArg;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * capture is cast per type: Function0 for 0, Context for 1, ThirdPartyAdvertiserActivity for 2,
 * MusProfileEditFragment for 3 to 5, and SocialAvatarBottomSheetActionFragment for 6 to 9. text is
 * the previous page name for 0, a route for 1, a URL for 2 and the enter-from source for 3 to 9.
 */
public class ProfileActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener runs.
    public final int type;
    public String text;
    public Object capture;

    /**
     * Both branches assign the same two fields, so the outcome is identical for every type; 6 -
     * type != 0 is simply type != 6.
     */
    public ProfileActionClickListener(SocialAvatarBottomSheetActionFragment fragment, String text, int type) {
        this.type = type;
        if (6 - type != 0) {
            this.text = text;
            this.capture = fragment;
        } else {
            this.capture = fragment;
            this.text = text;
        }
    }

    /**
     * General constructor for captures that are not a bottom sheet fragment; nothing is validated
     * until a click casts capture.
     */
    public ProfileActionClickListener(Object capture, String text, int type) {
        this.type = type;
        this.capture = capture;
        this.text = text;
    }

    /**
     * The optional callback runs before the activity starts. The draft list activity receives text
     * as extra_prepage_name. The router page monitor is notified and the intent is prepared before
     * the hooked startActivity call launches it.
     */
    public static final void onCloudDraftClick(ProfileActionClickListener listener, View view) {
        Function0 callback = (Function0) listener.capture;
        if (callback != null) {
            callback.invoke();
        }
        Context context = view.getContext();
        String pageId = CameoCloudDraftListActivity._pnsPageId;
        String prePageName = listener.text;
        Intent intent = new Intent(context, CameoCloudDraftListActivity.class);
        intent.putExtra("extra_prepage_name", prePageName);
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, context);
        ApiCallHooks.startActivity(context, intent,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6gZp7a2SDVXnzYX8SrU7OsaSFh5oHabTtl9q0GpHwksWVm1bwrlk4oNvm7QDaydwFuj2k=",
                null));
    }

    /**
     * text is used as the full route and capture as the Context that opens it.
     */
    public static final void onRouteClick(ProfileActionClickListener listener, View view) {
        SmartRouter.buildRoute((Context) listener.capture, listener.text).open();
    }

    /**
     * Opens the internal webview route with text passed as its url parameter.
     */
    public static final void onWebViewClick(ProfileActionClickListener listener, View view) {
        SmartRoute route = SmartRouter.buildRoute((ThirdPartyAdvertiserActivity) listener.capture, "//webview");
        route.withParam("url", listener.text);
        route.open();
    }

    /**
     * Logs take_photo, then opens the fragment's camera with request value 0 and its own activity.
     */
    public static final void onEditTakePhotoClick(ProfileActionClickListener listener, View view) {
        SocialAvatarEventLogger logger = SocialAvatarEventLogger.INSTANCE;
        String enterFrom = listener.text;
        logger.getClass();
        SocialAvatarEventLogger.logAction(enterFrom, "take_photo");
        MusProfileEditFragment fragment = (MusProfileEditFragment) listener.capture;
        fragment.openCamera(0, fragment.getActivity());
    }

    /**
     * Logs upload_photo, then opens the fragment's gallery with request value 0.
     */
    public static final void onEditUploadPhotoClick(ProfileActionClickListener listener, View view) {
        SocialAvatarEventLogger logger = SocialAvatarEventLogger.INSTANCE;
        String enterFrom = listener.text;
        logger.getClass();
        SocialAvatarEventLogger.logAction(enterFrom, "upload_photo");
        ((MusProfileEditFragment) listener.capture).openGallery(0);
    }

    /**
     * The view is logged before any data is checked, so it is recorded even when nothing is
     * previewed. avatarType 1 reads the social avatar with background; any other value reads the
     * static avatar. Either way, the method returns at the first null in the chain user, avatar
     * struct, larger size, URL list, and previews only when the first URL is non-null.
     */
    public static final void onEditViewPhotoClick(ProfileActionClickListener listener, View view) {
        SocialAvatarEventLogger logger = SocialAvatarEventLogger.INSTANCE;
        String enterFrom = listener.text;
        logger.getClass();
        SocialAvatarEventLogger.logAction(enterFrom, "view_photo");
        MusProfileEditFragment fragment = (MusProfileEditFragment) listener.capture;
        // The activity is read up front and passed to the preview unchecked.
        HostActivity activity = fragment.getActivity();
        String url;
        if (fragment.avatarType == 1) {
            User user = fragment.getUser();
            if (user == null) {
                return;
            }
            AvatarSizeUrlStruct socialAvatarWithBackground = user.getSocialAvatarWithBackground();
            if (socialAvatarWithBackground == null) {
                return;
            }
            UrlModel avatarLarger = socialAvatarWithBackground.getAvatarLarger();
            if (avatarLarger == null) {
                return;
            }
            List<String> urlList = avatarLarger.getUrlList();
            if (urlList == null) {
                return;
            }
            url = (String) ListUtils.getOrNull(0, urlList);
        } else {
            User user = fragment.getUser();
            if (user == null) {
                return;
            }
            AvatarSizeUrlStruct staticAvatar = user.getStaticAvatar();
            if (staticAvatar == null) {
                return;
            }
            UrlModel avatarLarger = staticAvatar.getAvatarLarger();
            if (avatarLarger == null) {
                return;
            }
            List<String> urlList = avatarLarger.getUrlList();
            if (urlList == null) {
                return;
            }
            url = (String) ListUtils.getOrNull(0, urlList);
        }
        if (url != null) {
            fragment.previewAvatar(activity, UriProtector.parse(url));
        }
    }

    /**
     * Returns before logging when the sheet has no activity. Otherwise it logs a download and asks
     * the social avatar service to download the asset for this user.
     */
    public static final void onSocialAvatarDownloadClick(ProfileActionClickListener listener, View view) {
        HostActivity activity = ((SocialAvatarBottomSheetActionFragment) listener.capture).getActivity();
        if (activity == null) {
            return;
        }
        SocialAvatarEventLogger logger = SocialAvatarEventLogger.INSTANCE;
        String enterFrom = listener.text;
        logger.getClass();
        SocialAvatarEventLogger.logDownload(enterFrom, "download");
        // The service comes from the fragment's delegate, not from a global lookup.
        ISocialAvatarService socialAvatarService = (ISocialAvatarService) ((SocialAvatarBottomSheetActionFragment) listener.capture).socialAvatar$delegate
                .getValue();
        User user = ((SocialAvatarBottomSheetActionFragment) listener.capture).mUser;
        String uid = null;
        if (user != null) {
            uid = user.getUid();
        }
        // A missing user, uid or unique id is sent as an empty string rather than null.
        String uniqueIdText = "";
        if (uid == null) {
            uid = "";
        }
        User user2 = ((SocialAvatarBottomSheetActionFragment) listener.capture).mUser;
        if (user2 != null) {
            String uniqueId = user2.getUniqueId();
            if (uniqueId != null) {
                uniqueIdText = uniqueId;
            }
        }
        // The download argument pairs a fixed scene name with the uid, the unique id and the
        // current wall-clock time in milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        socialAvatarService.downloadAvatarAsset(activity,
                new SocialAvatarDownloadArg("edit_social_avatar_profile_display", uid, uniqueIdText, currentTimeMillis));
    }

    /**
     * Logs take_photo even when no camera callback is set; onCamera receives 0 and the fragment's
     * activity.
     */
    public static final void onSocialAvatarTakePhotoClick(ProfileActionClickListener listener, View view) {
        SocialAvatarEventLogger logger = SocialAvatarEventLogger.INSTANCE;
        String enterFrom = listener.text;
        logger.getClass();
        SocialAvatarEventLogger.logAction(enterFrom, "take_photo");
        SocialAvatarBottomSheetActionFragment fragment = (SocialAvatarBottomSheetActionFragment) listener.capture;
        ActionCallback actionCallback = fragment.actionCallback;
        if (actionCallback != null) {
            Function2<Integer, HostActivity, Unit> function2 = actionCallback.onCamera;
            if (function2 != null) {
                function2.invoke(0, fragment.getActivity());
            }
        }
    }

    /**
     * Logs upload_photo even when no upload callback is set; onUpload receives 0.
     */
    public static final void onSocialAvatarUploadPhotoClick(ProfileActionClickListener listener, View view) {
        SocialAvatarEventLogger logger = SocialAvatarEventLogger.INSTANCE;
        String enterFrom = listener.text;
        logger.getClass();
        SocialAvatarEventLogger.logAction(enterFrom, "upload_photo");
        ActionCallback actionCallback = ((SocialAvatarBottomSheetActionFragment) listener.capture).actionCallback;
        if (actionCallback != null) {
            Function1<Integer, Unit> function1 = actionCallback.onUpload;
            if (function1 != null) {
                function1.invoke(0);
            }
        }
    }

    /**
     * Same avatar selection and null chain as the edit fragment's view path, but it reads the
     * mUser field directly. A found URL is handed to the onView callback, and nothing happens if
     * the callback is absent.
     */
    public static final void onSocialAvatarViewPhotoClick(ProfileActionClickListener listener, View view) {
        SocialAvatarEventLogger logger = SocialAvatarEventLogger.INSTANCE;
        String enterFrom = listener.text;
        logger.getClass();
        SocialAvatarEventLogger.logAction(enterFrom, "view_photo");
        SocialAvatarBottomSheetActionFragment fragment = (SocialAvatarBottomSheetActionFragment) listener.capture;
        HostActivity activity = fragment.getActivity();
        String url;
        if (fragment.avatarType == 1) {
            User user = fragment.mUser;
            if (user == null) {
                return;
            }
            AvatarSizeUrlStruct socialAvatarWithBackground = user.getSocialAvatarWithBackground();
            if (socialAvatarWithBackground == null) {
                return;
            }
            UrlModel avatarLarger = socialAvatarWithBackground.getAvatarLarger();
            if (avatarLarger == null) {
                return;
            }
            List<String> urlList = avatarLarger.getUrlList();
            if (urlList == null) {
                return;
            }
            url = (String) ListUtils.getOrNull(0, urlList);
        } else {
            User user = fragment.mUser;
            if (user == null) {
                return;
            }
            AvatarSizeUrlStruct staticAvatar = user.getStaticAvatar();
            if (staticAvatar == null) {
                return;
            }
            UrlModel avatarLarger = staticAvatar.getAvatarLarger();
            if (avatarLarger == null) {
                return;
            }
            List<String> urlList = avatarLarger.getUrlList();
            if (urlList == null) {
                return;
            }
            url = (String) ListUtils.getOrNull(0, urlList);
        }
        if (url != null) {
            ActionCallback actionCallback = fragment.actionCallback;
            if (actionCallback != null) {
                Function2<HostActivity, Uri, Unit> function2 = actionCallback.onView;
                if (function2 != null) {
                    function2.invoke(activity, UriProtector.parse(url));
                }
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types outside 0 to 9 make the click a no-op.
        switch (this.type) {
            case 0:
                onCloudDraftClick(this, view);
                return;
            case 1:
                onRouteClick(this, view);
                return;
            case 2:
                onWebViewClick(this, view);
                return;
            case 3:
                onEditTakePhotoClick(this, view);
                return;
            case 4:
                onEditUploadPhotoClick(this, view);
                return;
            case 5:
                onEditViewPhotoClick(this, view);
                return;
            case 6:
                onSocialAvatarDownloadClick(this, view);
                return;
            case 7:
                onSocialAvatarTakePhotoClick(this, view);
                return;
            case 8:
                onSocialAvatarUploadPhotoClick(this, view);
                return;
            case 9:
                onSocialAvatarViewPhotoClick(this, view);
                return;
            default:
                return;
        }
    }
}
