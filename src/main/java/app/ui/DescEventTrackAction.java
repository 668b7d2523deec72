/*
 * Handles a one-shot event for the video description assem by turning its integer value into a
 * FeedEvent built with 73 and a Boolean, posted on FeedEventBus. It acts only when the current
 * item's aweme passes AwemeTypeChecker, support is enabled, and the description view model's
 * enabled flag is set. Each posted event is tagged with the identity hash of the assem's fragment.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemViewModelWithItem;
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescEventTrackAssem;
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DescEventTrackAction extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        VideoDescEventTrackAssem assem = (VideoDescEventTrackAssem) o;
        OneShot event = (OneShot) o1;
        // A null event does nothing; Unit is still returned.
        if (event != null) {
            VideoDescViewModelHolder holder = assem.viewModelDelegate;
            KProperty<Object>[] properties = VideoDescEventTrackAssem.properties;
            // properties[0] is the delegated view-model property; a null item passes a null aweme
            // to the support check.
            VideoItemParams item = (VideoItemParams) ((AssemViewModelWithItem) holder.getValue(assem, properties[0])).getItem();
            // Short-circuiting means the view model's enabled flag is read only after both checker
            // calls pass.
            if (AwemeTypeChecker.isSupportedAweme(item != null ? item.getAweme() : null) && AwemeTypeChecker.isSupportEnabled()
                    && ((VideoDescVM) assem.viewModelDelegate.getValue(assem, properties[0])).enabled) {
                // Value 1 posts true, value 2 posts false; anything else posts nothing
                int intValue = ((Number) event.value).intValue();
                if (intValue != 1) {
                    if (intValue == 2) {
                        FeedEvent feedEvent = new FeedEvent(73, Boolean.FALSE);
                        // identityHashCode gives the same value for the same fragment object
                        // whatever its hashCode does, so listeners can match the event to its
                        // host.
                        feedEvent.hostHashCode = System.identityHashCode(FragmentUtils.getFragment(assem));
                        FeedEventBus.post(feedEvent);
                    }
                } else {
                    FeedEvent feedEvent = new FeedEvent(73, Boolean.TRUE);
                    feedEvent.hostHashCode = System.identityHashCode(FragmentUtils.getFragment(assem));
                    FeedEventBus.post(feedEvent);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public DescEventTrackAction() {
        super(2);
    }
}
