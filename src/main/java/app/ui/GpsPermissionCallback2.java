/*
 * Reacts to the outcome of a GPS permission request raised from a NearbyToolzoneGuide. On allow,
 * it resets the bottom banner popup count, dismisses the guide's notice and marks the guide as not
 * showing. It then asks the guide fragment's container ability to refresh with a TURN_ON_GPS load
 * request. Cancel and deny only build a log message that holds the type and, for cancel, the
 * message.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.nearby.container.ability.IContainerAbility;

public final class GpsPermissionCallback2 implements PermissionCallback5 {
    public final NearbyToolzoneGuide host;

    public GpsPermissionCallback2(NearbyToolzoneGuide host) {
        this.host = host;
    }

    @Override
    public final void onAllow() {
        NearbyToolzoneGuide guide = this.host;
        guide.getClass();
        // The count is cleared before the guide hides its notice, and this happens even when the
        // guide has no fragment to refresh.
        BottomBannerPopupPolicy.instance.clearCount();
        FloatingNoticeBuilder notice = guide.notice;
        if(notice != null) {
            notice.dismiss();
        }

        // The flag is reset whether or not a notice existed, so the guide is treated as hidden
        // from here on.
        guide.isShowing = false;
        Fragment fragment = guide.fragment;
        if(fragment != null) {
            IContainerAbility ability = AbilityRegistry.getAbility(AbilityScope.forFragment(fragment, null), IContainerAbility.class, null);
            if(ability != null) {
                // The request is tagged TURN_ON_GPS and submitted before it goes to refresh. With
                // no fragment, or no container ability registered for it, no refresh happens.
                PageLoadTracker3 request = new PageLoadTracker3(CacheStatus2.TURN_ON_GPS);
                request.submit();
                ability.refresh(request);
            }

            return;
        }
    }

    @Override
    public final void onCancel(int type, String message) {
        NearbyToolzoneGuide guide = this.host;
        guide.getClass();
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestGpsPermission onCancel type:").append(type).append(", msg:").append(message));
    }

    @Override
    public final void onDeny(int type) {
        NearbyToolzoneGuide guide = this.host;
        guide.getClass();
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestGpsPermission onDeny type:").append(type));
    }
}
