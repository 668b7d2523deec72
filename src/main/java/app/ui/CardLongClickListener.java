/*
 * Handles a long press on a shared-video card in two stages. First it offers the press to the
 * preview handler at the share item's stored offsets. If the preview does not take it, the message
 * allows actions and an activity resolves from the view's context, it assembles an action list and
 * passes it to handleAiMessageClick. Every path returns true, so the press is always consumed,
 * even when nothing is shown.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 卡片长按监听器：处理预览长按，否则构建并显示消息操作菜单
 */
public final class CardLongClickListener implements View.OnLongClickListener {
    public final View view;
    public final ShareVideoToTakoItem shareItem;
    public final SearchTreeEntry treeEntry;

    @Override
    public final boolean onLongClick(View v) {
        HostActivity activity = TuxDialogHelper.getActivity(view.getContext());
        ShareVideoToTakoItem item = shareItem;
        Message previewMessage = item.card.message;
        float offsetX = item.offsetX;
        float offsetY = item.offsetY;
        // Preview handling wins; once it reports true, no action menu is built.
        if (MessageActionHelper.handleLongPressPreview(activity, v, treeEntry, previewMessage, offsetX, offsetY)) {
            return true;
        }
        // Messages that fail the check still consume the press, so no other long-click handling
        // runs.
        if (!MessageActionChecker.canShowActions(shareItem.card.message)) {
            return true;
        }
        // The activity is resolved again for the menu; a null result ends silently while still
        // consuming the press.
        HostActivity hostActivity = TuxDialogHelper.getActivity(view.getContext());
        if (hostActivity == null) {
            return true;
        }
        SearchTreeEntry entry = treeEntry;
        Message message = shareItem.card.message;
        ArrayList actions = new ArrayList<>();
        // The order of additions fixes the menu order: AI-bot actions tagged "long_press", then
        // recall for a single-message list, then common actions.
        MessageActionHelper.addAiBotActions(v, entry, message, "long_press", actions);
        MessageActionHelper.addRecallAction(actions, hostActivity, message, Collections.singletonList(message), entry);
        MessageActionHelper.addCommonActions(entry, actions);
        ShareVideoToTakoItem current = shareItem;
        MessageActionHelper.handleAiMessageClick(v, entry, message, actions, current.offsetX, current.offsetY, false,
                false, 192);
        return true;
    }

    public CardLongClickListener(View view, ShareVideoToTakoItem shareItem, SearchTreeEntry treeEntry) {
        this.view = view;
        this.shareItem = shareItem;
        this.treeEntry = treeEntry;
    }
}
