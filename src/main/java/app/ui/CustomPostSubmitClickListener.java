/*
 * Submits the custom text post typed into the edit fragment. It reads the edit text, and if that
 * text has content and the view model's source state holds a selected topic category, it builds a
 * PGCPostCreateReq with that category, the text and the TEXT content type. It then switches the
 * view model to the post-panel state and hands the request to the feed ability found through the
 * view model's host. The fragment is dismissed on every click, whether or not a request was sent.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import kotlin.text.a0;

import webcast.api.pgc_sub.PGCPostCreateReq;

public final class CustomPostSubmitClickListener implements View.OnClickListener {
    public final SubSpaceCustomPostEditFragment fragment;

    public CustomPostSubmitClickListener(SubSpaceCustomPostEditFragment subSpaceCustomPostEditFragment) {
        this.fragment = subSpaceCustomPostEditFragment;
    }

    @Override
    public final void onClick(View view) {
        Editable liveEditTextText = TextUtils6.hookLiveEditTextText(this.fragment.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGt0vG73AbNVy2iGg2X3mURr+qjfm2Fn2fZICBBLEdeHLJBSfwaw7yt4DBBU3+u5uEOIzFptvaMafN9nch5Beb0/e99yMyXI+wd6wTSYKDF1ojXT4QuvsJer2PW1", null));
        String valueOf = String.valueOf(liveEditTextText != null ? a0.LJJZZI(liveEditTextText) : null);
        // When StringUtils13.hasContent rejects the text, no request is built and only the
        // dismissal at the end runs.
        if (StringUtils13.hasContent(valueOf)) {
            SubSpaceNewPostVM subSpaceNewPostVM = this.fragment.viewModel;
            if (subSpaceNewPostVM != null) {
                PostTopicViewState viewState = subSpaceNewPostVM.getSource();
                PostTopicData postTopicData;
                // A missing view state, topic data or selected category also drops the request
                // without notice, because a post here always needs a category.
                if (!(viewState == null || (postTopicData = viewState.data) == null)) {
                    SpaceTopicCategory spaceTopicCategory = postTopicData.selectedCategory;
                    if (spaceTopicCategory != null) {
                        PGCPostCreateReq pGCPostCreateReq = new PGCPostCreateReq();
                        SpaceTopicInfo spaceTopicInfo = new SpaceTopicInfo();
                        spaceTopicInfo.spaceTopicCategory = spaceTopicCategory;
                        pGCPostCreateReq.topicInfo = spaceTopicInfo;
                        pGCPostCreateReq.text = valueOf;
                        // The request is always marked as TEXT content, since this editor produces
                        // only text.
                        pGCPostCreateReq.contentType = ContentType8.TEXT.getValue();
                        subSpaceNewPostVM.getSource();
                        // The view model moves to the post-panel state before the request is
                        // handed off to the feed.
                        subSpaceNewPostVM.setState(new ShowPostPanelReducer());
                        // The feed ability is looked up through the view model's host; if none is
                        // registered, the request is built but never sent.
                        SubSpaceFeedAbility subSpaceFeedAbility = AbilityRegistry.getAbility(subSpaceNewPostVM.host, SubSpaceFeedAbility.class, null);
                        if (subSpaceFeedAbility != null) {
                            subSpaceFeedAbility.createPost(pGCPostCreateReq);
                        }
                    }
                }
            }
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the fragment's state
        // has been saved.
        this.fragment.dismissAllowingStateLoss();
    }
}
