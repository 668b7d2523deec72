/*
 * Routes a dialog's cancel event to one of six targets chosen by caseIndex; onCancel switches on
 * the index and calls a static handler that casts target to the type that case needs. The handlers
 * run a stored callback, report a close event, or reset and dismiss a music panel. An index
 * outside 0 to 5 does nothing, and no handler reads the DialogInterface argument.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMultiMusicPanel;
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightIntroDialogFragment;
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;

import kotlin.jvm.functions.Function0;

public class CancelListener11 implements DialogInterface.OnCancelListener {
    /**
     * Holds the object the chosen handler acts on. Its type must match caseIndex, or the cast in
     * that handler throws.
     */
    public Object target;
    // Selects which of the handlers below onCancel runs.
    public final int caseIndex;

    public CancelListener11(Object obj, int i) {
        caseIndex = i;
        target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface it) {
        switch (caseIndex) {
            case 0: {
                onCancel$0((CancelListener11) this, it);
                break;
            }
            case 1: {
                onCancel$1((CancelListener11) this, it);
                break;
            }
            case 2: {
                onCancel$2((CancelListener11) this, it);
                break;
            }
            case 3: {
                onCancel$3((CancelListener11) this, it);
                break;
            }
            case 4: {
                onCancel$4((CancelListener11) this, it);
                break;
            }
            case 5: {
                onCancel$5((CancelListener11) this, it);
                break;
            }
        }
    }

    /**
     * Invokes the stored Function0 without a null check, unlike case 2, so this case needs a
     * non-null target.
     */
    public static final void onCancel$0(CancelListener11 listener, DialogInterface dialogInterface) {
        ((Function0) listener.target).invoke();
    }

    public static final void onCancel$1(CancelListener11 listener, DialogInterface it) {
        VerticalMusicViewV2 verticalMusicViewV2 = (VerticalMusicViewV2) listener.target;
        verticalMusicViewV2.getClass();
        MusicPanelEventHelper musicPanelEventHelper = MusicPanelEventHelper.INSTANCE;
        MusicPanelConfig2 musicPanelConfig2 = verticalMusicViewV2.panelConfig;
        if (musicPanelConfig2 == null) {
            musicPanelConfig2 = null;
        }
        // The page name comes from the panel's source: RECORDPAGE gives "video_shoot_page", and
        // any other value gives "video_edit_page".
        String pageName = musicPanelConfig2.stateBinder == PageSource2.RECORDPAGE ? "video_shoot_page" : "video_edit_page";
        String creationId = verticalMusicViewV2.getRequestParam().getCreationId();
        // The event carries the creation id from the request params and the host's id after it
        // passes through MusicIdUtils2.formatId.
        String formatId = MusicIdUtils2.formatId(verticalMusicViewV2.host.getParams().getId());
        musicPanelEventHelper.getClass();
        // The close is reported first, tagged "click_blank", and only then is the panel's uiState
        // set invisible.
        MusicPanelEventHelper.reportCloseMusicPanel(pageName, creationId, formatId, "click_blank");
        MusicPanelConfig2 musicPanelConfig22 = ((VerticalMusicViewV2) listener.target).panelConfig;
        (musicPanelConfig22 != null ? musicPanelConfig22 : null).uiState.setVisible(false);
    }

    public static final void onCancel$2(CancelListener11 listener, DialogInterface dialogInterface) {
        Function0 function0 = (Function0) listener.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Only reports the event with "click" and "blank"; nothing else on the fragment changes here.
     */
    public static final void onCancel$3(CancelListener11 listener, DialogInterface dialogInterface) {
        ((ViewerHighLightIntroDialogFragment) listener.target).reportEvent("click", "blank");
    }

    /**
     * The steps run in a fixed order: panelShown is cleared, then the sheet is dismissed, then the
     * trim callback's onCancel runs. The last two steps are skipped when their field is null.
     */
    public static final void onCancel$4(CancelListener11 listener, DialogInterface dialogInterface) {
        ((CutMultiMusicPanel) listener.target).panelShown = false;
        DialogFragment dialogFragment = ((CutMultiMusicPanel) listener.target).sheet;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        CutMusicCallback cutMusicCallback = ((CutMultiMusicPanel) listener.target).trimCallback;
        if (cutMusicCallback != null) {
            cutMusicCallback.onCancel();
        }
    }

    /**
     * Delegates the whole cancel to the panel's cancelPanel.
     */
    public static final void onCancel$5(CancelListener11 listener, DialogInterface dialogInterface) {
        ((CutMusicPanel) listener.target).cancelPanel();
    }
}
