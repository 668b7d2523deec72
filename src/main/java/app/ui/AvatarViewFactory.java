/*
 * Builds the view for one generated avatar in the guest panel and decides which of three looks it
 * gets. The avatar business ability is looked up through the data channel's scope, and its task
 * tells whether this avatar is being generated. Status 1 gives no view, and resets the task if the
 * task belongs to this avatar. A tile whose avatar id matches the task id shows live progress and
 * watches the task through an attach listener. Any other tile gets a static icon and subtitle from
 * bindState, which AvatarStateObserver also calls on failure.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarViewFactory {

    /**
     * Empty means unset; getPanelTag then supplies the default.
     */
    public static String panelTag = "";

    /**
     * Returns null when context is null or the avatar has status 1; dataChannel may be null,
     * leaving no task.
     */
    public static final View createAvatarView(Avatar avatar, Context context, DataChannel dataChannel) {
        if (context == null) {
            return null;
        }
        IAvatarBusinessAbility ability = null;
        if (dataChannel != null) {
            AbilityScope scope = (AbilityScope) dataChannel.get(ChannelAbilityKey.class);
            if (scope != null) {
                ability = (IAvatarBusinessAbility) ScopeLinker.resolveScope(scope, IAvatarBusinessAbility.class, null);
            }
        }
        AvatarGenerateTask panelState = ability != null ? ability.getAvatarState() : null;
        // Status 1 always returns null; the ability is reset only when the task id equals this
        // avatar's id, e.g. avatarId 42 with taskId 42.
        if (avatar.status == 1) {
            if (panelState != null) {
                long avatarId = avatar.avatarId;
                Long taskId = panelState.taskId;
                if (taskId != null && avatarId == taskId) {
                    ability.reset();
                }
            }
            return null;
        }

        // The root is inflated without a parent and its background is cleared before the child
        // views are set up.
        View rootView = ViewUtils5.inflate(R.layout.fyy, ViewUtils5.getInflater(context), null);
        rootView.setBackground(null);

        View overlayView = rootView.findViewById(R.id.bbr);
        if (overlayView != null) {
            ViewVisibility4.setVisibility(0, overlayView);
        }

        View imageView = rootView.findViewById(R.id.b9p);
        if (imageView != null) {
            ViewVisibility4.setVisibility(0, imageView);
            // The avatar image is loaded only if the image view exists in the layout.
            ImageLoader2.getInstance().load(avatar.image).into(imageView);
        }

        View avatarMark = rootView.findViewById(R.id.b9q);
        if (avatarMark != null) {
            ViewVisibility4.setVisibility(0, avatarMark);
        }

        ScalableTextView2 titleView = rootView.findViewById(R.id.bbt);
        CircleProgressView5 progressBar = rootView.findViewById(R.id.bbs);
        LiveIconView iconView = rootView.findViewById(R.id.bbq);
        ScalableTextView2 subtitleView = rootView.findViewById(R.id.bbu);

        if (panelState != null) {
            Long taskId = panelState.taskId;
            long avatarId = avatar.avatarId;
            // Matching ids, e.g. taskId 42 and avatarId 42, take the progress path; a null taskId
            // or 43 falls through to bindState.
            if (taskId != null && taskId == avatarId) {
                // Same id as subtitleView, so this is the subtitle, filled with the in-progress
                // string.
                TextView previewText = rootView.findViewById(R.id.bbu);
                if (previewText != null) {
                    ViewVisibility4.setVisibility(0, previewText);
                    previewText.setText(
                        DisplayUtils3.getStringResource(
                            R.string.vgv
                        )
                    );
                }

                ViewVisibility4.setVisibility(0, titleView);

                if (progressBar != null) {
                    ViewVisibility4.setVisibility(0, progressBar);
                    // The ring starts at 0 of 100, so later percent updates map directly onto it.
                    // -1 is opaque white in ARGB, and the stroke is 3dp converted to pixels.
                    progressBar.setProgress(0);
                    progressBar.setMaxProgress(100);
                    progressBar.setProgressColor(-1);
                    progressBar.setCircleWidth((int) DisplayUtils3.dipToPx(3.0f));
                }

                // Progress tracking is handed to a listener that is told when the view is attached
                // or detached, and it gets the same views and task.
                rootView.addOnAttachStateChangeListener(
                    new ViewAttachStateListener(
                        dataChannel,
                        progressBar,
                        titleView,
                        iconView,
                        subtitleView,
                        panelState,
                        5
                    )
                );
                return rootView;
            }
        }

        // Non-matching tiles are static: canBuildAvatar is false, and status 3 picks the alternate
        // subtitle.
        bindState(
            titleView,
            progressBar,
            iconView,
            subtitleView,
            panelState,
            false,
            avatar.status == 3
        );
        return rootView;
    }

    /**
     * Puts a tile into its idle state: title and progress hidden; icon and subtitle shown. The
     * icon comes from a theme attribute picked by canBuildAvatar, and clicking it retries through
     * AvatarActionClickListener with the same views and task.
     */
    public static final void bindState(ScalableTextView2 titleView,
                                        CircleProgressView5 progressBar,
                                        LiveIconView iconView,
                                        ScalableTextView2 subtitleView,
                                        AvatarGenerateTask panelState,
                                        boolean canBuildAvatar,
                                        boolean isFailed) {
        if (titleView != null) {
            ViewHider.hide(titleView);
        }

        if (progressBar != null) {
            ViewHider.hide(progressBar);
        }

        if (iconView != null) {
            ViewVisibility4.setVisibility(0, iconView);
            iconView.setIcon(ThemeAttr.getThemeDrawable(canBuildAvatar ? R.attr.cmr : R.attr.dhx, iconView.getContext()));
            ViewUtils5.setClickListener(
                iconView,
                new AvatarActionClickListener(panelState, titleView, progressBar, iconView, subtitleView)
            );
        }

        if (subtitleView != null) {
            ViewVisibility4.setVisibility(0, subtitleView);
            // Subtitle choice: canBuildAvatar true gives vgz; false with isFailed gives vgy; false
            // without isFailed gives vgz again.
            String rawText = canBuildAvatar
                ? DisplayUtils3.getStringResource(R.string.vgz)
                : (isFailed
                ? DisplayUtils3.getStringResource(R.string.vgy)
                : DisplayUtils3.getStringResource(R.string.vgz));
            subtitleView.setText(rawText);
        }
    }

    public static final String getPanelTag() {
        String tag = panelTag;
        // An empty tag falls back to "apply_panel".
        return tag.length() == 0 ? "apply_panel" : tag;
    }
}
