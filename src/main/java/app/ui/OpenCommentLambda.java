/*
 * Two-argument callback that opens the comment dialog for a post, given a host and a one-shot
 * event carrying that post. It walks from the host to its fragment and then to the child fragment
 * manager. It writes the post id into the assem's source params and then asks the comment service
 * for the dialog. Any null along that chain makes the call do nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.ICommentService;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenCommentLambda extends LambdaBase implements Function2 {
    public final SubSpaceFeedAssem assem;

    public OpenCommentLambda(SubSpaceFeedAssem subSpaceFeedAssem) {
        super(2);
        this.assem = subSpaceFeedAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AssemHost assemHost = (AssemHost) obj;
        // The event may be null or may carry a null value; either case ends the call with no
        // effect.
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            SpacePost spacePost = (SpacePost) oneShot.value;
            if (spacePost != null) {
                SubSpaceFeedAssem subSpaceFeedAssem = this.assem;
                Fragment findFragment = FragmentUtils2.findFragment(assemHost);
                if (findFragment != null) {
                    FragmentManager childFragmentManager = findFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        SpaceCommentParams sourceParams = subSpaceFeedAssem.getSourceParams();
                        if (sourceParams != null) {
                            // This is written before the dialog call, so any code that reads the
                            // source params afterwards sees this post's id.
                            sourceParams.postId = spacePost.postId;
                        }
                        // The last argument is the view model's isFlagEnabled value, read when the
                        // dialog is opened.
                        ServiceLocator26.getService(ICommentService.class).openCommentDialog(childFragmentManager, subSpaceFeedAssem.getVm39(), DataChannelProvider.provide(ViewModelProviders.of(findFragment), findFragment), null, spacePost, 0, subSpaceFeedAssem.getVm39().isFlagEnabled());
                    }
                }
            }
        }
        // The result is always Unit, whether or not the dialog opened.
        return Unit.INSTANCE;
    }
}
