/*
 * Handles dialog button clicks by sending each to one of five handlers chosen by the kind given at
 * construction. For kinds 0 to 2 target is an Aweme, and for kinds 3 and 4 it is a
 * TitlePanelInteractionInputBottomBarAssem. Every handler logs a MobClick event named
 * private_permission with the item's aid as value, labelled cancel, or confirm for kind 4. Kind 4
 * also sends the aid and the number 1 through the host's popupHelper before logging. No handler
 * reads the dialog or which arguments, so every button wired to one instance acts the same.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelInteractionInputBottomBarAssem;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public Object target;

    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: logPermissionCancelFirst((DialogClickDispatcher) this, dialog, which); return;
            case 1: logPermissionCancelSecond((DialogClickDispatcher) this, dialog, which); return;
            case 2: logPermissionCancelThird((DialogClickDispatcher) this, dialog, which); return;
            case 3: logCommentCancel((DialogClickDispatcher) this, dialog, which); return;
            // A kind outside 0 to 4 falls out of the switch and the click does nothing.
            case 4: confirmCommentPermission((DialogClickDispatcher) this, dialog, which); return;
        }
    }

    /**
     * Kinds 0, 1 and 2 run identical bodies; the logged value is the aid of the Aweme held in
     * target.
     */
    public static final void logPermissionCancelFirst(DialogClickDispatcher dispatcher, DialogInterface dialog, int which) {
        MobClick mobClick = new MobClick();
        mobClick.setEventName("private_permission");
        mobClick.setLabelName("cancel");
        mobClick.setValue(((Aweme) dispatcher.target).getAid());
        MobClickHelper.onEvent(mobClick);
    }

    public static final void logPermissionCancelSecond(DialogClickDispatcher dispatcher, DialogInterface dialog, int which) {
        MobClick mobClick = new MobClick();
        mobClick.setEventName("private_permission");
        mobClick.setLabelName("cancel");
        mobClick.setValue(((Aweme) dispatcher.target).getAid());
        MobClickHelper.onEvent(mobClick);
    }

    public static final void logPermissionCancelThird(DialogClickDispatcher dispatcher, DialogInterface dialog, int which) {
        MobClick mobClick = new MobClick();
        mobClick.setEventName("private_permission");
        mobClick.setLabelName("cancel");
        mobClick.setValue(((Aweme) dispatcher.target).getAid());
        MobClickHelper.onEvent(mobClick);
    }

    public static final void logCommentCancel(DialogClickDispatcher dispatcher, DialogInterface dialog, int which) {
        MobClick mobClick = new MobClick();
        mobClick.setEventName("private_permission");
        mobClick.setLabelName("cancel");
        CommentContextSource commentSource = ((TitlePanelInteractionInputBottomBarAssem) dispatcher.target).getCommentSource();
        Aweme aweme;
        String aid;
        // The aid is null when the host has no comment source or the source yields no aweme, and
        // the event is still logged with that null value.
        if (commentSource != null && (aweme = CommentContextSourceKt.aweme(commentSource)) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        mobClick.setValue(aid);
        MobClickHelper.onEvent(mobClick);
    }

    public static final void confirmCommentPermission(DialogClickDispatcher dispatcher, DialogInterface dialog, int which) {
        TitlePanelInteractionInputBottomBarAssem host = (TitlePanelInteractionInputBottomBarAssem) dispatcher.target;
        EventSender5 eventSender5 = host.popupHelper;
        String confirmAid = null;
        // Without a popupHelper the send step is skipped, but the confirm event below is still
        // logged.
        if (eventSender5 != null) {
            Object[] args = new Object[2];
            CommentContextSource commentSource = host.getCommentSource();
            Aweme aweme;
            String aid;
            if (commentSource != null && (aweme = CommentContextSourceKt.aweme(commentSource)) != null) {
                aid = aweme.getAid();
            } else {
                aid = null;
            }
            args[0] = aid;
            // The payload is a two-element array: the aid, possibly null, followed by the boxed
            // Integer 1.
            args[1] = 1;
            eventSender5.send(args);
        }
        MobClick mobClick = new MobClick();
        mobClick.setEventName("private_permission");
        mobClick.setLabelName("confirm");
        // The comment source is read again here rather than reused from the send step, so the
        // logged aid reflects the source at this moment; when popupHelper is null this is the only
        // lookup.
        CommentContextSource commentSource2 = ((TitlePanelInteractionInputBottomBarAssem) dispatcher.target).getCommentSource();
        if (commentSource2 != null) {
            Aweme aweme2 = CommentContextSourceKt.aweme(commentSource2);
            if (aweme2 != null) {
                confirmAid = aweme2.getAid();
            }
        }
        mobClick.setValue(confirmAid);
        MobClickHelper.onEvent(mobClick);
    }
}
