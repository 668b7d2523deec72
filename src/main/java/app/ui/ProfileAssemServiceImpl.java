/*
 * Profile service that works through the ability registry of an AssemHost: changeTabFragments
 * finds the host's ProfileTabView ability and refreshes it, doing nothing when none is found,
 * while the subscribe method hands the same ability type, UserUpdateEventPropertyCopy1.INSTANCE
 * and the caller's callback to observeAbility.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.IProfileAssemService;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileAssemServiceImpl implements IProfileAssemService {

    @Override
    public void changeTabFragments(AssemHost assemHost) {
        ProfileTabView profileTabView = (ProfileTabView) ServiceLocator16.findAbility(assemHost, ReflectionFactoryHolder.createKClass(ProfileTabView.class), null);
        if (profileTabView != null) {
            profileTabView.refresh();
        }
    }

    @Override
    public void selectSubscribeProfileInfoServiceUserUpdateEvent(AssemHost assemHost, Function1<? super OneShot<? extends User>, Unit> function1) {
        ServiceLocator16.observeAbility(assemHost, ReflectionFactoryHolder.createKClass(ProfileTabView.class), UserUpdateEventPropertyCopy1.INSTANCE, function1);
    }
}
