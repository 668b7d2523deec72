/*
 * Success handler for the settings request: it takes a BaseResponse, shows the formatted member
 * count, wires the member entry row to open the member list, sends any preview post to the post
 * view model as a one-shot event, then dismisses loading. Each section checks the response data
 * for null on its own, so an empty payload skips the count and preview but still clears the
 * loading container. The body runs between trace begin and end calls sharing one label.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.pgc_sub.PGCSettingsResponse;

public final class PgcSettingsConsumer<T> implements Consumer2 {
    public final SubSpaceSettingFragment fragment;

    public PgcSettingsConsumer(SubSpaceSettingFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubSpaceSettingFragment@aa5c.fetchData$1");
        BaseResponse response = (BaseResponse) o;

        // Membership info
        PGCSettingsResponse.ResponseData settings = (PGCSettingsResponse.ResponseData) response.data;
        // Without data there is no count to show, so neither the text nor the entry row's click
        // listener is changed.
        if (settings != null) {
            long membersCount = settings.membersCount;
            SubSpaceSettingFragment fragment = this.fragment;
            View countView = fragment.membersCountView;
            // The count view is found under the fragment's root view only when not yet cached,
            // then stored on the fragment so later responses reuse it.
            if (countView == null) {
                View rootView = fragment.getView();
                fragment.membersCountView = (ScalableTextView2) ((rootView != null) ? rootView.findViewById(R.id.ziy) : null);
                countView = fragment.membersCountView;
            }
            ((TextView) countView).setText(AvatarImageBinder.formatCount(membersCount));
            View listView = fragment.membersEntryLayout;
            // The entry row is looked up and cached the same way as the count view.
            if (listView == null) {
                View rootView2 = fragment.getView();
                fragment.membersEntryLayout = (ConstraintLayout) ((rootView2 != null) ? rootView2.findViewById(R.id.azo) : null);
                listView = fragment.membersEntryLayout;
            }
            // A new listener is attached on every response, so a click opens the member list with
            // the count from the latest response rather than an earlier one.
            ViewUtils5.setClickListener((ConstraintLayout) listView, new MemberListClickListener(fragment, membersCount));
        }

        // Preview post
        PGCSettingsResponse.ResponseData preview = (PGCSettingsResponse.ResponseData) response.data;
        if (preview != null) {
            SpacePost spacePost = preview.previewPost;
            // A response without a preview post leaves the post view model's state untouched.
            if (spacePost != null) {
                // The mapper keeps the current enterFrom and wraps the post in a new OneShot,
                // replacing any earlier post event in the state.
                this.fragment.spacePostViewModel.getValue().setState(new SpacePostEventMapper(spacePost));
            }
        }

        // Dismiss loading
        SubSpaceSettingFragment fragment = this.fragment;
        // Loading is cleared whether or not data arrived; the container is first emptied of its
        // child views and then hidden.
        FrameLayout loadingContainer = fragment.loadingContainer;
        if (loadingContainer != null) {
            ViewUtils5.clearViews(loadingContainer);
        }
        FrameLayout loadingContainer2 = fragment.loadingContainer;
        if (loadingContainer2 != null) {
            // Visibility 8 is View.GONE, so the emptied container also stops taking up layout
            // space; both steps are skipped when the container was never set.
            ViewUtils5.setVisibility(8, loadingContainer2);
        }

        TraceLogger.end("SubSpaceSettingFragment@aa5c.fetchData$1");
    }
}
