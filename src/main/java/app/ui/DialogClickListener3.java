/*
 * Routes a dialog button click to one of fourteen handlers, chosen by the integer type fixed at
 * construction; each handler casts target to the class it needs. A type outside 0 to 13 makes a
 * click do nothing. A target of the wrong class fails with a ClassCastException, but only when the
 * click arrives. Most handlers just run a stored Kotlin function. The rest act on an editor scene,
 * a publish controller or a toolbar component, and types 11 and 12 also report the current segment
 * list under cancel and confirm event names.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Type is final, but target is a public mutable field, so reassigning it changes what the next
 * click acts on.
 */
public class DialogClickListener3 implements DialogInterface.OnClickListener {
    public Object target;
    public final int type;

    public DialogClickListener3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 is the only handler that passes the dialog and the clicked button index on to its
     * function; the Function0 handlers drop both.
     */
    public static final void onClick0(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function2 action = (Function2) self.target;
        action.invoke(dialog, which);
    }
    public static final void onClick1(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function0 action = (Function0) self.target;
        action.invoke();
    }
    public static final void onClick10(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function0 action = (Function0) self.target;
        action.invoke();
    }
    /**
     * Type 11 only logs and does not finish the activity; through its event name it pairs with
     * type 12.
     */
    public static final void onClick11(DialogClickListener3 self, DialogInterface dialog, int which) {
        CutVideoEditorScene scene = (CutVideoEditorScene) self.target;
        VideoEditViewModel viewModel = scene.videoEditViewModel;
        List<VideoSegment> segments = (viewModel != null ? viewModel : null).getSegmentList();
        ClipEventTracker.logClipPopupEvent("exit_clip_popup_cancel", segments);
    }
    /**
     * The activity is finished before the segments are read, so the event is logged after finish
     * has been requested; a null mActivity skips only the finish, not the logging.
     */
    public static final void onClick12(DialogClickListener3 self, DialogInterface dialog, int which) {
        Activity activity = ((CutVideoEditorScene) self.target).mActivity;
        if (activity != null) {
            activity.finish();
        }
        CutVideoEditorScene scene = (CutVideoEditorScene) self.target;
        VideoEditViewModel viewModel = scene.videoEditViewModel;
        List<VideoSegment> segments = (viewModel != null ? viewModel : null).getSegmentList();
        ClipEventTracker.logClipPopupEvent("exit_clip_popup_confirm", segments);
    }
    public static final void onClick13(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function0 action = (Function0) self.target;
        action.invoke();
    }
    /**
     * Type 2 ignores which button was pressed and always calls returnToPublishPage.
     */
    public static final void onClick2(DialogClickListener3 self, DialogInterface dialog, int which) {
        PublishEditController controller = (PublishEditController) self.target;
        controller.returnToPublishPage();
    }
    public static final void onClick3(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function0 action = (Function0) self.target;
        action.invoke();
    }
    /**
     * The effect API update comes first and is skipped when getEditEffectApi returns null;
     * onMusicClick is called in both cases.
     */
    public static final void onClick4(DialogClickListener3 self, DialogInterface dialog, int which) {
        EditEffectApi api = ((EditRootScene) self.target).getEditEffectApi();
        if (api != null) {
            api.updateState(true);
        }
        ((EditRootScene) self.target).onMusicClick();
    }
    /**
     * Same order as type 4, but on the toolbar component: the API comes from getEditEffectApi4 and
     * the handler ends with checkMusicTrack.
     */
    public static final void onClick5(DialogClickListener3 self, DialogInterface dialog, int which) {
        EditEffectApi api = ((EditToolbarClickCallbacksComponent) self.target).getEditEffectApi4();
        if (api != null) {
            api.updateState(true);
        }
        ((EditToolbarClickCallbacksComponent) self.target).checkMusicTrack();
    }
    public static final void onClick6(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function0 action = (Function0) self.target;
        action.invoke();
    }
    public static final void onClick7(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function0 action = (Function0) self.target;
        action.invoke();
    }
    /**
     * Type 8 hands the click to the image editor's onEditCanceled, whatever the button index.
     */
    public static final void onClick8(DialogClickListener3 self, DialogInterface dialog, int which) {
        ImageEditRootScene scene = (ImageEditRootScene) self.target;
        scene.onEditCanceled();
    }
    public static final void onClick9(DialogClickListener3 self, DialogInterface dialog, int which) {
        Function0 action = (Function0) self.target;
        action.invoke();
    }

    // Dispatches to the handler selected by the type given at construction.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Types are matched exactly and there is no default branch, so an unknown type consumes
        // the click silently.
        switch (this.type) {
            case 0: onClick0(this, dialog, which); break;
            case 1: onClick1(this, dialog, which); break;
            case 2: onClick2(this, dialog, which); break;
            case 3: onClick3(this, dialog, which); break;
            case 4: onClick4(this, dialog, which); break;
            case 5: onClick5(this, dialog, which); break;
            case 6: onClick6(this, dialog, which); break;
            case 7: onClick7(this, dialog, which); break;
            case 8: onClick8(this, dialog, which); break;
            case 9: onClick9(this, dialog, which); break;
            case 10: onClick10(this, dialog, which); break;
            case 11: onClick11(this, dialog, which); break;
            case 12: onClick12(this, dialog, which); break;
            case 13: onClick13(this, dialog, which); break;
        }
    }
}
