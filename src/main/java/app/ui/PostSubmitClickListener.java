/*
 * Handles the submit click of the custom post editor. If the edit text, passed through a0.LJJZZI,
 * is not blank, it builds a text PostCreateReq for the selected topic category. It then marks the
 * view model as submitting and hands the request to the SubSpaceFeedAbility found for the view
 * model's provider. The category comes from the view model's selection state, not the fragment's
 * topicSelection field. Every click ends by dismissing the dialog, whether or not a request was
 * sent.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;

import kotlin.text.a0;

import webcast.api.sub.PostCreateReq;

public final class PostSubmitClickListener implements View.OnClickListener {
    public final SubSpaceCustomPostEditFragment fragment;

    @Override
    public final void onClick(View v) {

        Editable liveEditTextText;
        String trim;
        PostCreateReq req;
        AbilityScope provider;
        SpaceTopicCategory cat;
        TopicData curTopicData;
        TopicSelectionState topicSelection;
        liveEditTextText = ApiCallHooks.hookLiveEditTextText(fragment.getEditText(),
                new EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGyBgzwf0iqbha6GwAgZTWkehRdBNRKoTaUD6d7rL7MZ+jz+Rcd8t5BWQSGQLeGW6R6hkmTxMGqP2wPuXPmDvuVjikrpqX/TJMs/ZrG",
                        null));

        // With no Editable, String.valueOf(Object) produces the text "null", and that is the
        // string tested next.
        trim = String.valueOf(liveEditTextText != null ? a0.LJJZZI(liveEditTextText) : null);

        // Each nested check must pass for a request to be built: non-blank text, view model,
        // selection state, selected topic and category. If any one fails, the click only dismisses
        // the dialog.
        if (StringUtils10.isNotBlank(trim)) {
            if (fragment.viewModel != null) {

                topicSelection = fragment.viewModel.getSource();

                if (topicSelection != null) {
                    curTopicData = topicSelection.selection;

                    if (curTopicData != null) {
                        cat = curTopicData.category;
                        if (cat != null) {
                            req = new PostCreateReq();
                            SpaceTopicInfo topicInfo = new SpaceTopicInfo();
                            topicInfo.spaceTopicCategory = cat;
                            req.topicInfo = topicInfo;
                            req.text = trim;
                            // The request carries only the category, the text and the TEXT content
                            // type.
                            req.contentType = PostType.TEXT.getValue();

                            fragment.viewModel.getSource();


                            // The submitting state is set before the hand-off. It is set even when
                            // no ability is registered for the provider.
                            fragment.viewModel.setState((new SetSubmittingAction()));

                            provider = fragment.viewModel.provider;

                            // The ability is resolved at click time. When none is found, the built
                            // request is not sent anywhere and no message is shown.
                            SubSpaceFeedAbility ability = AbilityRegistry.getAbility(
                                    provider == null ? null : provider, SubSpaceFeedAbility.class,
                                    null);
                            if (ability != null) {
                                ability.sendPost2(req);
                            }
                        }
                    }
                }
            }
        }

        // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's state has
        // been saved.
        fragment.dismissAllowingStateLoss();
    }

    public PostSubmitClickListener(SubSpaceCustomPostEditFragment fragment) {
        this.fragment = fragment;
    }

}
