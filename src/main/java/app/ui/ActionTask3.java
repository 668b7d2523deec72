/*
 * Handles a back press for one of six screens, with caseIndex fixed at construction and target
 * holding the screen object. Two playlist cases pass the press to the screen's view model, and one
 * clears state and pops. Two course-player cases first turn a landscape screen back to portrait
 * and keep the page open. Otherwise they turn this callback off and forward the press to the
 * activity. The profile intro case finishes the activity or dismisses its host dialog, depending
 * on where the fragment is shown.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistFragmentAssem;
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistRemoveFeedsFragmentAssem;
import com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistFragmentAssem;
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.ui.PcsCourseMusicPeelFragment;
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.PcsCourseVideoPlayFragment;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragment;

// 返回键处理：按 caseIndex 分发到各页面的返回逻辑，target 为对应页面对象
public class ActionTask3 extends BackPressCallbackBase
{
    public final int caseIndex;
    /**
     * handleOnBackPressed casts this object to the type its case expects, so it must match
     * caseIndex or the cast throws ClassCastException.
     */
    public Object target;

    public ActionTask3(Object target, int caseIndex)
    {
        // Created enabled, so it receives back presses from the start.
        super(true);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed()
    {
        switch (caseIndex)
        {
            case 0 -> {
                // Cases 0 and 2 let the view model decide what the press does; this callback does
                // nothing else.
                EditPlaylistFragmentAssem asm = (EditPlaylistFragmentAssem) target;
                asm.getViewModel().handleBackPressed();
            }
            case 1 -> {
                EditPlaylistRemoveFeedsFragmentAssem asm = (EditPlaylistRemoveFeedsFragmentAssem) target;
                // Clears the screen's state and pops it, passing false to clearStateAndPop.
                asm.clearStateAndPop(false);
            }
            case 2 -> {
                ManagePlaylistFragmentAssem asm = (ManagePlaylistFragmentAssem) target;
                asm.getViewModel().handleBackPressed();
            }
            case 3 -> {
                PcsCourseMusicPeelFragment f = (PcsCourseMusicPeelFragment) target;
                ContextThemeWrapper ctx = f.getActivity();
                Resources resources = ctx != null ? ctx.getResources() : null;
                Configuration configuration = resources != null ? resources.getConfiguration() : null;
                Integer orientation = configuration != null ? configuration.orientation : null;
                // 横屏时先切回竖屏，不退出页面
                if (orientation != null && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The press is used up only to rotate the screen; the callback stays enabled,
                    // so the next press, made in portrait, takes the exit path below.
                    KeyboardHostActivity ka = f.getActivity();
                    if (ka != null) ka.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                }
                // Turns this callback off before forwarding the press, so the press the activity
                // dispatches can reach the default handling and does not come back here.
                setEnabled(false);
                ComponentActivity activity = f.getActivity();
                if (activity != null) activity.onBackPressed();
            }
            case 4 -> {
                PcsCourseVideoPlayFragment f = (PcsCourseVideoPlayFragment) target;
                ContextThemeWrapper ctx = f.getActivity();
                Resources resources = ctx != null ? ctx.getResources() : null;
                Configuration configuration = resources != null ? resources.getConfiguration() : null;
                Integer orientation = configuration != null ? configuration.orientation : null;
                // 横屏时先切回竖屏，不退出页面
                if (orientation != null && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    KeyboardHostActivity ka = f.getActivity();
                    if (ka != null) ka.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                }
                // Same order as the music case: disable first, then forward, so the forwarded
                // press is not handled here again.
                setEnabled(false);
                ComponentActivity activity = f.getActivity();
                if (activity != null) activity.onBackPressed();
            }
            case 5 -> {
                ProfileAigcIntroFragment f = (ProfileAigcIntroFragment) target;
                // A fragment shown as a full page closes its whole activity, while one shown in a
                // dialog only dismisses that dialog.
                if (!f.isInDialog) {
                    Activity act = f.getActivity();
                    if (act != null) act.finish();
                } else {
                    DialogFragment dialog = f.hostDialogFragment;
                    // If no host dialog is set, the press does nothing.
                    if (dialog != null) dialog.dismiss();
                }
            }
            // Any other caseIndex uses the base callback's handling.
            default -> super.handleOnBackPressed();
        }
    }
}
