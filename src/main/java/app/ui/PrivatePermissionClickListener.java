package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Dialog click listener for the private permission confirmation.
 *
 * <p>All placements update the aweme's private status with value 1 and report the
 * private_permission confirm event; the placement kind selects how the presenter is reached.
 */
public class PrivatePermissionClickListener implements DialogInterface.OnClickListener {

    /** The holder through which the status presenter is reached; its class depends on {@link #kindTag}. */
    public Object presenter;

    /** The aweme whose private status is updated. */
    public Object aweme;

    /** Placement selector. */
    public final int kindTag;

    /**
     * The presenter class depends on the kind: PrivateStatusUpdater for 0, CommentInputHandler for
     * 1, GraphicDetailCommentPresenter for 2. The aweme must be an Aweme.
     */
    public PrivatePermissionClickListener(Object presenter, Object aweme, int kindTag) {
        this.presenter = presenter;
        this.aweme = aweme;
        this.kindTag = kindTag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // dialog and which are never read, so any button wired to this listener confirms. An
        // unknown kind does nothing.
        switch (kindTag) {
            case 0:
                onConfirmCommentSheet(this, dialog, which);
                return;
            case 1:
                onConfirmComponentHolder(this, dialog, which);
                return;
            case 2:
                onConfirmFavoriteHandler(this, dialog, which);
                return;
            default:
        }
    }

    /** kind 0: the holder is the presenter itself. */
    public static final void onConfirmCommentSheet(PrivatePermissionClickListener listener, DialogInterface dialog, int which) {
        ((PrivateStatusUpdater) listener.presenter).updatePrivateStatus(
                ((Aweme) listener.aweme).getAid(), 1);
        // Reported after the status update, using the aweme id as the value.
        MobClick event = new MobClick();
        event.setEventName("private_permission");
        event.setLabelName("confirm");
        event.setValue(((Aweme) listener.aweme).getAid());
        EventTracker43.onEvent(event);
    }

    /** kind 1: the presenter is resolved lazily from the holder. */
    public static final void onConfirmComponentHolder(PrivatePermissionClickListener listener, DialogInterface dialog, int which) {
        ((BasePresenter4) ((CommentInputHandler) listener.presenter).presenterLazy.getValue()).updatePrivateStatus(
                ((Aweme) listener.aweme).getAid(), 1);
        // The lazy presenter is created on first access, so this click may be what builds it.
        MobClick event = new MobClick();
        event.setEventName("private_permission");
        event.setLabelName("confirm");
        event.setValue(((Aweme) listener.aweme).getAid());
        EventTracker43.onEvent(event);
    }

    /** kind 2: the presenter is a nullable field of the holder; the event is reported either way. */
    public static final void onConfirmFavoriteHandler(PrivatePermissionClickListener listener, DialogInterface dialog, int which) {
        BasePresenter4 updater = ((GraphicDetailCommentPresenter) listener.presenter).privateStatusPresenter;
        // With no presenter the update is skipped, but the confirm event below is still sent.
        if (updater != null) {
            updater.updatePrivateStatus(((Aweme) listener.aweme).getAid(), 1);
        }
        MobClick event = new MobClick();
        event.setEventName("private_permission");
        event.setLabelName("confirm");
        event.setValue(((Aweme) listener.aweme).getAid());
        EventTracker43.onEvent(event);
    }
}
