/*
 * Bundles fifteen zero-argument actions behind one Function0, chosen by an int selector set at
 * construction. Most cases build a fresh profile view model, while others trigger preloads for the
 * current scene, refresh an alias service when it exists and is enabled, or dismiss a popup. Cases
 * 0, 13 and 14 return null and cases 1, 3 and 9 return Unit, so the result does not show whether
 * an action did anything. All nine constructors keep only the selector.
 */
package Y;

import X.PreloadSceneController;
import X.PreloadV3Trigger;
import X.ProfilePopup;
import X.UserServiceHolder;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.userservice.api.IUserService;
import com.ss.android.ugc.profile.business.profile.menu.viewmodel.ProfileMenuViewModel;
import com.ss.android.ugc.profile.business.ur.entrances.ProfileAddFriendsRedPointsVM;
import com.ss.android.ugc.profile.business.ur.entrances.ProfileMafRedPointsVM;
import com.ss.android.ugc.profile.business.ur.follow.UserProfileFollowVM;
import com.ss.android.ugc.profile.business.ur.user.HomepageRecommendVM;
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel;
import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.ProfileHeaderAdvancedFeatureViewModel;
import com.ss.android.ugc.ur.alias.IAliasService;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileInitializers implements Function0 {
    /**
     * Values 0 to 14 pick a case in invoke.
     */
    public final int selector;
    public ProfileInitializers(int selector) {
        this.selector = selector;
    }
    /**
     * The owner argument is not kept here or in any other constructor; only the selector is
     * stored.
     */
    public ProfileInitializers(com.ss.android.ugc.profile.business.profile.menu.ProfilePageMenuFragment self, int selector) {
        this.selector = selector;
    }
    public ProfileInitializers(com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent self, int selector) {
        this.selector = selector;
    }
    public ProfileInitializers(com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment self, int selector) {
        this.selector = selector;
    }
    public ProfileInitializers(com.ss.android.ugc.profile.business.ur.platform.HeaderRecommendUserCardMineComponent self, int selector) {
        this.selector = selector;
    }
    public ProfileInitializers(com.ss.android.ugc.profile.business.ur.platform.addfriends.HeaderCTAAddFriendsComponent self, int selector) {
        this.selector = selector;
    }
    public ProfileInitializers(com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent self, int selector) {
        this.selector = selector;
    }
    public ProfileInitializers(com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent self, int selector) {
        this.selector = selector;
    }
    public ProfileInitializers(com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.HeaderAdvancedFeatureBaseUIComponent self, int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        ProfileInitializers self = this;
        switch (selector) {
            case 0:
                return ProfileInitializers.invoke$0(self);
            case 1:
                return ProfileInitializers.invoke$1(self);
            case 2:
                return ProfileInitializers.invoke$2(self);
            case 3:
                return ProfileInitializers.invoke$3(self);
            case 4:
                return ProfileInitializers.invoke$4(self);
            case 5:
                return ProfileInitializers.invoke$5(self);
            case 6:
                return ProfileInitializers.invoke$6(self);
            case 7:
                return ProfileInitializers.invoke$7(self);
            case 8:
                return ProfileInitializers.invoke$8(self);
            case 9:
                return ProfileInitializers.invoke$9(self);
            case 10:
                return ProfileInitializers.invoke$10(self);
            case 11:
                return ProfileInitializers.invoke$11(self);
            case 12:
                return ProfileInitializers.invoke$12(self);
            case 13:
                return ProfileInitializers.invoke$13(self);
            case 14:
                return ProfileInitializers.invoke$14(self);
        }
        // Selectors outside 0 to 14 return null, the same value that cases 0, 13 and 14 give.
        return null;
    }

    public static final Object invoke$0(ProfileInitializers self) {
        return null;
    }

    public static final Object invoke$1(ProfileInitializers self) {
        // The controller collection is walked in its iterator's order; if it is empty, nothing is
        // preloaded and Unit is still returned.
        Iterator iterator = PreloadV3Trigger.controllers.iterator();
        while (iterator.hasNext()) {
            PreloadSceneController controller = (PreloadSceneController) iterator.next();
            // The scene is read again for every controller. If it is null, that controller is
            // skipped, and a scene set while the loop runs reaches only the controllers that come
            // after it.
            String str = PreloadV3Trigger.currentScene;
            if (str != null) {
                controller.preload(str);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(ProfileInitializers self) {
        // Cases 2 and 5 both build a new ProfileMenuViewModel, so each call yields its own
        // instance.
        return new ProfileMenuViewModel();
    }

    public static final Object invoke$3(ProfileInitializers self) {
        // Cases 3 and 9 do nothing and return Unit.
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(ProfileInitializers self) {
        // Cases 4, 6, 7, 10, 11 and 12 each build a new view model with no arguments; cases 10 and
        // 11 build the same type.
        return new HomepageRecommendVM();
    }

    public static final Object invoke$5(ProfileInitializers self) {
        return new ProfileMenuViewModel();
    }

    public static final Object invoke$6(ProfileInitializers self) {
        return new ProfileAddFriendsRedPointsVM();
    }

    public static final Object invoke$7(ProfileInitializers self) {
        return new ProfileMafRedPointsVM();
    }

    public static final Object invoke$8(ProfileInitializers self) {
        // The user service is looked up on each call and wrapped in a new holder, so each follow
        // view model gets its own holder around the service returned at that moment.
        final IUserService iUserService = (IUserService) ServiceManager.get().getService(IUserService.class);
final UserServiceHolder userServiceHolder = new UserServiceHolder(iUserService);
return new UserProfileFollowVM(userServiceHolder);
    }

    public static final Object invoke$9(ProfileInitializers self) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$10(ProfileInitializers self) {
        return new ProfileHeaderAdvancedFeatureViewModel();
    }

    public static final Object invoke$11(ProfileInitializers self) {
        return new ProfileHeaderAdvancedFeatureViewModel();
    }

    public static final Object invoke$12(ProfileInitializers self) {
        return new ProfilePlatformViewModel();
    }

    public static final Object invoke$13(ProfileInitializers self) {
        // The lookup may yield null. In that case, or when the service reports it is disabled,
        // nothing is refreshed, and the result is null either way.
        IAliasService iAliasService = (IAliasService) PluggableExtentionKt.pluggableSpi(IAliasService.class);
if (iAliasService != null && iAliasService.isEnabled()) {
iAliasService.refresh();
}
return null;
    }

    public static final Object invoke$14(ProfileInitializers self) {
        // The popup is dismissed by its class rather than by an instance, and the case returns
        // null.
        PopupManager.dismiss(ProfilePopup.class);
return null;
    }
}
