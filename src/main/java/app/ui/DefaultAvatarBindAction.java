/*
 * Defines a zero-argument action that wires up all subscriptions of a FeedAvatarDefaultAssem. It
 * subscribes handlers to properties of three view models: one taken from the assem's view model
 * delegate, the item view model and the main view model. A change to a property is then routed to
 * the matching handler class. The enabled flag is captured at construction and passed to the count
 * and hint handlers, which skip their work when the flag is true.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultAvatarBindAction extends LambdaBase implements Function0 {
    public final FeedAvatarDefaultAssem assem;
    public final User user;
    public final boolean enabled;

    public DefaultAvatarBindAction(FeedAvatarDefaultAssem feedAvatarDefaultAssem, User user, boolean z) {
        super(0);
        this.assem = feedAvatarDefaultAssem;
        this.user = user;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        // Only this subscription passes EmptyCallbackFactory.empty() and the int 4. Every other
        // call in this method passes null and 6.
        SubscribeHelper.selectSubscribeDefault(this.assem, (AssemViewModel) this.assem.viewModelDelegate.getValue(this.assem, FeedAvatarDefaultAssem.PROPERTIES[1]), AvatarStateProperty.INSTANCE, EmptyCallbackFactory.empty(), new AvatarCallbackA(), 4);
        SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getItemVm(), ClickAnimPropertyAlt.INSTANCE, null, new AvatarCallbackB(), 6);
        SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getItemVm(), FollowPropertyAlt.INSTANCE, null, new DefaultAvatarFollowHandler(), 6);
        // AwemeFeedCheckAction reacts to live-state changes and may refresh the main view model.
        SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getItemVm(), LiveStatePropertyAlt.INSTANCE, null, new AwemeFeedCheckAction(), 6);
        SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getItemVm(), TopViewLiveEndEventRefC.INSTANCE, null, new FeedAvatarStatsAction(), 6);
        // The user-info subscription is added only when item params exist and LiveStatusChecker
        // reports the item as live. Other items never get a UserProfileAction.
        if (ItemParamsProvider.getParams(this.assem) != null && LiveStatusChecker.isLiveAweme(((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme())) {
            SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getItemVm(), UserInfoUpdateEventAltRef.instance, null, new UserProfileAction(this.user), 6);
        }
        // The count handler and the hint handler receive the same flag value. When it is true,
        // they ignore follow-view counts and container hints.
        boolean z = this.enabled;
        SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getMainVm(), FollowViewVisibilityProperty.INSTANCE, null, new DefaultAvatarCountHandler(z), 6);
        SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getMainVm(), ProfileBadgeUrlProperty.INSTANCE, null, new DefaultAvatarTextHandler(), 6);
        SubscribeHelper.selectSubscribeDefault(this.assem, this.assem.getMainVm(), UpdateContainerViewVisibilityProperty.INSTANCE, null, new DefaultAvatarHintHandler(z), 6);
        return Unit.INSTANCE;
    }
}
