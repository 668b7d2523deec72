/*
 * Runs one of eight dismiss actions, chosen by kind, against the single object in primary. Kinds
 * 0, 5 and 7 reset state held by that object: the intro flag and dialog, the sheet config after a
 * player rebind, or a call on a held job. Kinds 1 and 2 turn auto-switch suppression back off for
 * a fragment. Kind 3 logs a leave_playlist event with the playlist's ids, and kinds 4 and 6 pass
 * results to a stored callback. Any kind outside 0 to 7 is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility;
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper;
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ellipsis.VisualSearchResultEllipsisSheetFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

/**
 * Dismiss listener whose behaviour is selected by {@code kind}.
 */
public class MultiDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public Object primary;

    public MultiDismissListener(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Clears both fields, so the fragment keeps no showing flag and no reference to the dismissed
     * dialog.
     */
    public static final void onDismissCase0(MultiDismissListener dispatcher, DialogInterface dialogInterface) {
         ((ProfileAigcIntroFragment)dispatcher.primary).introShowing = false;
         ((ProfileAigcIntroFragment)dispatcher.primary).introDialog = null;
    }

    /**
     * A null primary skips the work; otherwise the ability is looked up in the fragment's scope
     * and, when present, suppression is lifted.
     */
    public static final void onDismissCase1(MultiDismissListener dispatcher, DialogInterface dialog) {
         Fragment fragment = (Fragment)dispatcher.primary;
        if (fragment != null) {
             SuppressPanelAutoSwitchAbility suppressPanelAutoSwitchAbility = AbilityRegistry.getAbility( AbilityScope.forFragment(fragment, null), SuppressPanelAutoSwitchAbility.class, null);
            if (suppressPanelAutoSwitchAbility != null) {
                 suppressPanelAutoSwitchAbility.setSuppressAutoSwitch(false);
            }
        }
    }

    /**
     * Same steps as case 1.
     */
    public static final void onDismissCase2(MultiDismissListener dispatcher, DialogInterface dialog) {
         Fragment fragment = (Fragment)dispatcher.primary;
        if (fragment != null) {
             SuppressPanelAutoSwitchAbility suppressPanelAutoSwitchAbility = AbilityRegistry.getAbility( AbilityScope.forFragment(fragment, null), SuppressPanelAutoSwitchAbility.class, null);
            if (suppressPanelAutoSwitchAbility != null) {
                 suppressPanelAutoSwitchAbility.setSuppressAutoSwitch(false);
            }
        }
    }

    /**
     * The fields are read into locals before the event is built; the dialog may have no aweme.
     */
    public static final void onDismissCase3(MultiDismissListener dispatcher, DialogInterface dialogInterface) {
        MixVideosDialog dialog = (MixVideosDialog) dispatcher.primary;
        Aweme aweme = dialog.aweme;
        String playlistId = dialog.playlistId;
        String enterFrom = dialog.enterFrom;
        String sessionId = dialog.playlistSessionId;
        // Report that the user left the playlist
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.put("enter_from", enterFrom);
        builder.put("playlist_id", playlistId);
        User author;
        String uid;
        // author_id and group_id are sent as null when the aweme or its author is missing, so the
        // event is always logged.
        if (aweme != null && (author = aweme.getAuthor()) != null) {
            uid = author.getUid();
        } else {
            uid = null;
        }
        builder.put("author_id", uid);
        builder.put("group_id", aweme != null ? aweme.getGroupId() : null);
        builder.put("playlist_session_id", sessionId);
        EventReporter.onEvent("leave_playlist", builder.params);
        // The playlist-left callback runs only when the consumption flag is off; the event above
        // is logged either way.
        if ( !PlaylistConsumptionFlag.isEnabled()) {
             ((MixVideosDialog)dispatcher.primary).onPlaylistLeft();
        }
    }

    public static final void onDismissCase4(MultiDismissListener dispatcher, DialogInterface dialogInterface) {
         // The callback, if set, receives null as its first argument and true as its second.
         Function2<Boolean, Boolean, Unit> function2 =  ((ProfileIntroPopup)dispatcher.primary).dismissCallback;
        if (function2 != null) {
             function2.invoke(null, true);
        }
    }

    public static final void onDismissCase5(MultiDismissListener dispatcher, DialogInterface dialogInterface) {
         // If no auto-play ability is registered, the player is not rebound, but sheetConfig is
         // still cleared.
         IVisualSearchAutoPlayAbility iVisualSearchAutoPlayAbility = AbilityRegistry.getAbility( AbilityScope.forFragment(( (VisualSearchResultEllipsisSheetFragment)dispatcher.primary), null), IVisualSearchAutoPlayAbility.class, null);
        if (iVisualSearchAutoPlayAbility != null) {
             iVisualSearchAutoPlayAbility.bindPlayer(FeedbackAction.CLOSE_FEEDBACK);
        }
         ( (VisualSearchResultEllipsisSheetFragment)dispatcher.primary).sheetConfig = null;
    }

    public static final void onDismissCase6(MultiDismissListener dispatcher, DialogInterface dialog) {
        String str = TuxSheet._pnsPageId;
         // The show callback derived from the dismissed dialog is handed to the stored Function1;
         // a null Function1 skips the call.
         SheetState8 showCallback = SheetHelper.getShowCallback(dialog);
        if ( ((Function1)dispatcher.primary) != null) {
             ((Function1)dispatcher.primary).invoke(showCallback);
            return;
        }
    }

    public static final void onDismissCase7(MultiDismissListener dispatcher, DialogInterface dialogInterface) {
         // With no job held, nothing is called.
         JobSupport jobSupport =  ((ReplaceMusicWithMovieHelper)dispatcher.primary).job;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: onDismissCase0(this, dialog); break;
            case 1: onDismissCase1(this, dialog); break;
            case 2: onDismissCase2(this, dialog); break;
            case 3: onDismissCase3(this, dialog); break;
            case 4: onDismissCase4(this, dialog); break;
            case 5: onDismissCase5(this, dialog); break;
            case 6: onDismissCase6(this, dialog); break;
            case 7: onDismissCase7(this, dialog); break;
        }
    }
}
