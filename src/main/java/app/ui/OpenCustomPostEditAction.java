/*
 * Two-argument callback run with an assem host and a one-shot boolean event. When the event is
 * present, it opens the custom post edit fragment as a child of the host's fragment and gives it
 * the assem's view model and current topic state. It then reports an "edit" event carrying the
 * selected category's text and the state's source id. The fragment is shown only when the host's
 * fragment and its child fragment manager both exist, but the report is sent either way.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.assem.PostTopicListAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenCustomPostEditAction extends _0mlQ implements Function2<AssemHost, OneShot<Boolean>, Unit> {
    public final PostTopicListAssem assem;

    public OpenCustomPostEditAction(PostTopicListAssem postTopicListAssem) {
        // The 2 passed up matches the two arguments that invoke takes.
        super(2);
        this.assem = postTopicListAssem;
    }

    @Override
    public final Unit invoke(AssemHost assemHost, OneShot<Boolean> oneShot) {
        SpaceTopicCategory spaceTopicCategory;
        OneShot<Boolean> oneShot2 = oneShot;
        // A null event skips both showing the fragment and reporting; the event's boolean value is
        // read but does not change what happens.
        if (oneShot2 != null) {
            ((Boolean) oneShot2.value).booleanValue();
            PostTopicListAssem postTopicListAssem = this.assem;
            Fragment fragment = FragmentUtils2.getFragment(assemHost);
            FragmentManager fragmentManager;
            if (!(fragment == null || (fragmentManager = fragment.getChildFragmentManager()) == null)) {
                SubSpaceNewPostVM viewModel = postTopicListAssem.getViewModel();
                PostTopicViewState viewState = postTopicListAssem.getSource();
                SubSpaceCustomPostEditFragment editFragment = new SubSpaceCustomPostEditFragment();
                // Both fields are set before show is called; CustomPostSubmitClickListener later
                // reads viewModel from this fragment to submit the post.
                editFragment.viewModel = viewModel;
                editFragment.topicState = viewState;
                // The tag names this fragment within the child fragment manager.
                editFragment.show(fragmentManager, "SubSpaceCustomPostEditFragment");
            }
            PostTopicViewState viewState2 = postTopicListAssem.getSource();
            PostTopicData postTopicData;
            String string;
            // Any missing link in the chain from view state to category text yields an empty
            // string, so the report always gets a non-null label.
            String str = (viewState2 == null || (postTopicData = viewState2.data) == null || (spaceTopicCategory = postTopicData.selectedCategory) == null || (string = spaceTopicCategory.topicCategoryText) == null) ? "" : string;
            PostTopicViewState viewState3 = postTopicListAssem.getSource();
            // The source id comes from a fresh getSource call and is passed as null when there is
            // no view state.
            SubSpaceTrackerB.reportEvent("edit", str, viewState3 != null ? viewState3.sourceId : null);
        }
        return Unit.INSTANCE;
    }
}
