/*
 * Handles the comment-filter prompt capsule. It reads a trigger from the message's
 * commentFlaggedPrompt biz params and adds it to the log and show parameters. On click it opens
 * LiveFilterCommentSettingFragmentSheet with that trigger and a fixed entry. The style, the
 * refresh check and the shouldShow check all come from CapsuleStyleHelper. The other answers are
 * fixed constants: enabled, not dismissible, not replaceable, priority 0, and -1 for duration and
 * sort order.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingFragmentSheet;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleBizParams;
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsCommentFlaggedPrompt;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Map;

public final class CommentFilterCapsuleHandler implements CapsuleHandler {
    /**
     * Adds nothing; trigger goes only into the log and show params.
     */
    @Override
    public final void addExposureParams(CapsuleMessagePresenter presenter, Map<String, String> params) {
    }

    @Override
    public final void addLogParams(CapsuleMessagePresenter presenter, Map<String, String> params) {
        // Assumes presenter.message is a CapsuleMessage.
        CapsuleMessage msg = (CapsuleMessage) presenter.message;
        CapsuleBizParams biz = msg.bizParams;
        // A missing bizParams or a missing commentFlaggedPrompt both lead to the same empty
        // trigger.
        CapsuleBizParamsCommentFlaggedPrompt cp = biz != null ? biz.commentFlaggedPrompt : null;

        // Yields an empty string when no prompt exists; otherwise whatever String.valueOf produces
        // for cp.trigger.
        String trigger = cp != null ? String.valueOf(cp.trigger) : "";

        params.put("trigger", trigger);
    }

    /**
     * Leaves the message params unchanged.
     */
    @Override
    public final void addMessageParams(CapsuleMessage message, Map<String, String> params) {
    }

    @Override
    public final void addShowParams(CapsuleMessagePresenter presenter, Map<String, String> params) {
        CapsuleMessage msg = (CapsuleMessage) presenter.message;
        CapsuleBizParams biz = msg.bizParams;
        CapsuleBizParamsCommentFlaggedPrompt cp = biz != null ? biz.commentFlaggedPrompt : null;
        String trigger = cp != null ? String.valueOf(cp.trigger) : "";
        // Uses the same derivation as addLogParams, so both maps always carry matching trigger
        // values.
        params.put("trigger", trigger);
    }

    @Override
    public final int getDisplayDuration(CapsuleMessage message) {
        // Returns -1 for every message, whatever its content.
        return -1;
    }

    @Override
    public final int getDisplayPriority() {
        return 0;
    }

    @Override
    public final LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getConfig();
    }

    @Override
    public final int getSortOrder(CapsuleMessage message) {
        // Returns -1 for every message.
        return -1;
    }

    @Override
    public final boolean isDismissible(CapsuleMessagePresenter presenter) {
        // This capsule never reports itself as dismissible.
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isReplaceable(MessageContext3 context, CapsuleMessage msg) {
        // Never replaceable, for any context or message.
        return false;
    }

    @Override
    public final boolean needsRefresh(CapsuleMessagePresenter presenter) {
        return CapsuleStyleHelper.needsRefresh(presenter);
    }

    @Override
    public final boolean onClick(CapsuleMessagePresenter presenter) {
        Context context = presenter.getHostInfo().context;
        // Looks up the fragment manager for the presenter's host context.
        FragmentManager fragmentManager = HostPageUtil.getFragmentManager(context, false);
        // With no fragment manager nothing opens, yet onClick still returns true below.
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            CapsuleMessage msg = (CapsuleMessage) presenter.message;
            CapsuleBizParams biz = msg.bizParams;
            CapsuleBizParamsCommentFlaggedPrompt cp = biz != null ? biz.commentFlaggedPrompt : null;
            String trigger = cp != null ? String.valueOf(cp.trigger) : "";
            // The sheet receives the same trigger string that the log and show params carry.
            ViewUtils5.putStringArg("trigger", trigger, bundle);
            // The entry is fixed to autosuggest_comment_filter for every click from this capsule.
            ViewUtils5.putStringArg("entry", "autosuggest_comment_filter", bundle);
            // Opens the sheet under the tag live_filter_comment_setting, passing null for the
            // fourth argument.
            FragmentNavigator3.openFragment(fragmentManager, LiveFilterCommentSettingFragmentSheet.class, "live_filter_comment_setting", null, bundle);
        }

        // Reports the click as handled in both outcomes.
        return true;
    }

    @Override
    public final void onAttach(CapsuleMessagePresenter presenter) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onRemoved(CapsuleMessagePresenter presenter) {
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public final void release() {

    }

    @Override
    public final boolean shouldShow(CapsuleMessagePresenter presenter) {
        // Visibility depends only on the style flag, not on the presenter or its message.
        return CapsuleStyleHelper.isStyleEnabled();
    }
}
