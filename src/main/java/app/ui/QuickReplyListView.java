/*
 * View contract for the quick reply list. It switches between panel modes, holds the item list,
 * and reports drag actions with the affected reply to a listener. setData and getData exchange
 * item wrappers, while setQuickReplies takes raw replies.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface QuickReplyListView {
    void addItem(IMQuickReplyItem item);
    void setActionListener(Function2<? super DragAction, ? super IMQuickReply, Unit> listener);
    void setMode(PanelMode mode);
    void setOnViewAttachLister(Function0<Unit> listener);
    void setData(List<IMQuickReplyItem> list);
    void setQuickReplies(List<IMQuickReply> list);
    List<IMQuickReplyItem> getData();
}
