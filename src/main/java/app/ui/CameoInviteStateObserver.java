/*
 * Reacts to mention exception events for a cameo control component by showing a toast or starting
 * a follow-up flow, chosen by the event's invite state. Three states map to fixed toast texts. The
 * no-cameo-can-invite state either opens the profile intro for a friend or launches a coroutine in
 * the component's lifecycle scope.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.tiktok.lite.R;

public final class CameoInviteStateObserver<T> implements ValueObserver {
    public final CameoControlComponent component;

    public CameoInviteStateObserver(CameoControlComponent cameoControlComponent) {
        this.component = cameoControlComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        MentionExceptionEvent mentionExceptionEvent = (MentionExceptionEvent) obj;
        Activity activity = this.component.host.mActivity;
        // Without an activity no toast can be built, so the event is dropped silently.
        if (activity != null) {
            switch (mentionExceptionEvent.inviteState) {
                case NO_PERMISSION: {
                    ToastBuilder toastBuilder = new ToastBuilder(activity);
                    toastBuilder.setText(ResourceTextHelper.getResourceText(R.string.d1f));
                    toastBuilder.show();
                    return;
                }
                case NO_CAMEO_INVITED: {
                    ToastBuilder toastBuilder = new ToastBuilder(activity);
                    toastBuilder.setText(ResourceTextHelper.getResourceText(R.string.d2w));
                    toastBuilder.show();
                    return;
                }
                case GENERATING: {
                    ToastBuilder toastBuilder = new ToastBuilder(activity);
                    toastBuilder.setText(ResourceTextHelper.getResourceText(R.string.d1p));
                    toastBuilder.show();
                    return;
                }
                case NO_CAMEO_CAN_INVITE:
                    // Friends go to the profile intro with false; everyone else gets the create
                    // coroutine, which receives the event, component and activity.
                    if (MentionDataItemUtils.isFriendRelation(mentionExceptionEvent.mentionDataItem)) {
                        this.component.navigateToProfileIntro(false);
                        return;
                    }
                    // The two nulls and the mask 3 leave the launch context and start option at
                    // their defaults.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.component), null, null, new CameoControlCreateCoroutine(mentionExceptionEvent, this.component, activity, null), 3);
                    return;
                default:
                    // Any state not listed throws, so a new invite state needs its own case here.
                    throw new NoBranchMatchedException();
            }
        }
    }
}
