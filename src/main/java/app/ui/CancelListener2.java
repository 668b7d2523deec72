/*
 * Turns a dialog cancel into one of eleven actions chosen by kind, with target cast to the type
 * that action needs. onCancel switches on the final kind and calls a static helper with this
 * listener and the dialog; values outside 0 to 10 do nothing. The actions include calling a cancel
 * handler on a fragment, sending analytics and ad events, installing a sheet dismiss callback and
 * invoking a stored Kotlin function. Kinds 4 and 5 accept a null target and then skip their work;
 * the other kinds cast target without a null check.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragment;
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog;
import com.ss.android.ugc.aweme.rss.link.ui.RssIntroAssem;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment;
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment;
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment;

import kotlin.jvm.functions.Function1;

public class CancelListener2 implements DialogInterface.OnCancelListener {
    /**
     * Owner of the cancel action; its type is fixed by kind.
     */
    public Object target;
    public final int kind;


    public CancelListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void onCancel0(CancelListener2 clzz, DialogInterface p0) {
        ((VideoViewHistoryAuthorizationFragment)clzz.target).handleCancel();
    }

    public static final void onCancel1(CancelListener2 clzz, DialogInterface p0) {
        // The scroll host is optional; when present it is notified of the cancel before any ad
        // event is built.
        FeedScrollHost feedScrollHost = ((NotificationLiveBottomDialog)clzz.target).scrollHost;
        if (feedScrollHost != null) {
            feedScrollHost.notifyCancel();
        }
        View adContainer = ((NotificationLiveBottomDialog)clzz.target).getAdContainer();
        // An ad event is sent only when the ad container exists and its visibility is 0, which is
        // View.VISIBLE.
        if (adContainer != null && adContainer.getVisibility() == 0) {
            // Builds a homepage_ad otherclick event for the dialog's ad data, then adds the refer
            // manage page, the dialog's entry source and a choose type of 2 before sending.
            AdEventBuilder2 event = AdEventFactory2.create("homepage_ad", "otherclick", ((NotificationLiveBottomDialog)clzz.target).adData);
            event.appendParam("manage_page", "refer");
            event.put(((NotificationLiveBottomDialog)clzz.target).enterFrom, "enter_from");
            event.put(2, "notification_choose_type");
            event.send();
        }
    }

    /**
     * Kind 10 carries a Kotlin Function1 as target and hands it the cancelled dialog; the
     * function's result is ignored.
     */
    public static final void onCancel10(CancelListener2 clzz, DialogInterface p0) {
        ((Function1)clzz.target).invoke(p0);
    }

    public static final void onCancel2(CancelListener2 clzz, DialogInterface p0) {
        String str = TuxSheet._pnsPageId;
        // Kinds 2 and 3 behave the same: the target view gets SuccessSheetState.INSTANCE as its
        // dismiss callback.
        SheetHelper.setViewDismissCallback(((View)clzz.target), SuccessSheetState.INSTANCE);
    }

    public static final void onCancel3(CancelListener2 clzz, DialogInterface p0) {
        String str = TuxSheet._pnsPageId;
        SheetHelper.setViewDismissCallback(((View)clzz.target), SuccessSheetState.INSTANCE);
    }

    public static final void onCancel4(CancelListener2 clzz, DialogInterface p0) {
        // Kinds 4 and 5 tolerate a null target and then do nothing; otherwise the popup parameters
        // are reported as a CANCEL follow action.
        PopupParams popupParams = (PopupParams)clzz.target;
        if (popupParams != null) {
            RecUserActions recUserActions = RecUserActions.INSTANCE;
            FollowAction3 action = FollowAction3.CANCEL;
            recUserActions.getClass();
            RecUserActions.handleFollowAction(action, popupParams);
        }
    }

    public static final void onCancel5(CancelListener2 clzz, DialogInterface p0) {
        PopupParams popupParams = (PopupParams)clzz.target;
        if (popupParams != null) {
            RecUserActions recUserActions = RecUserActions.INSTANCE;
            FollowAction3 action = FollowAction3.CANCEL;
            recUserActions.getClass();
            RecUserActions.handleFollowAction(action, popupParams);
        }
    }

    public static final void onCancel6(CancelListener2 clzz, DialogInterface p0) {
        ((StoryThoughtCreationFragment)clzz.target).getClass();
    }

    public static final void onCancel7(CancelListener2 clzz, DialogInterface p0) {
        ((StoryThoughtAvatarCreationFragment)clzz.target).getClass();
    }

    public static final void onCancel8(CancelListener2 clzz, DialogInterface p0) {
        // Reports a cancel of the social avatar pop-up with its entry source; page is edit_sa_page
        // in edit mode and edit_sa_detail_page otherwise.
        ParamsBuilder addParamEnter = new ParamsBuilder();
        addParamEnter.putSanitized("action_type", "cancel");
        addParamEnter.putSanitized("enter_from", ((SocialAvatarReviewFragment)clzz.target).getEnterFrom());
        addParamEnter.putSanitized("page", ((SocialAvatarReviewFragment)clzz.target).isEditMode() ? "edit_sa_page" : "edit_sa_detail_page");
        EventTracker43.trackEventAll("edit_social_avatar_pop_up", addParamEnter.params);
    }

    public static final void onCancel9(CancelListener2 clzz, DialogInterface p0) {
        ((RssIntroAssem)clzz.target).lm();
    }

    @Override
    public final void onCancel(DialogInterface p0) {
        // Cases are numeric, so kind 10 reaches onCancel10 even though that helper is declared
        // between kinds 1 and 2.
        switch (kind){
            case 0: {
                onCancel0(this, p0);
                break;
            }
            case 1: {
                onCancel1(this, p0);
                break;
            }
            case 2: {
                onCancel2(this, p0);
                break;
            }
            case 3: {
                onCancel3(this, p0);
                break;
            }
            case 4: {
                onCancel4(this, p0);
                break;
            }
            case 5: {
                onCancel5(this, p0);
                break;
            }
            case 6: {
                onCancel6(this, p0);
                break;
            }
            case 7: {
                onCancel7(this, p0);
                break;
            }
            case 8: {
                onCancel8(this, p0);
                break;
            }
            case 9: {
                onCancel9(this, p0);
                break;
            }
            case 10: {
                onCancel10(this, p0);
                break;
            }
            default:
                break;
        }
    }
}
