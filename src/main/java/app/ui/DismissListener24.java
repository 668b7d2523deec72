/*
 * Sends a dialog's dismiss event to one of five targets chosen by caseIndex, and each handler
 * casts target to the type it expects. Dismissal tears down related state: a panel may report a
 * cancel, two survey holders hide their content helper, a music view closes its sheet, or a stored
 * callback runs. An index outside 0 to 4 does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;

import kotlin.jvm.functions.Function0;

public class DismissListener24 implements DialogInterface.OnDismissListener {
    public Object target;
    // Selects which of the handlers below onDismiss runs.
    public final int caseIndex;

    public DismissListener24(Object obj, int i) {
        caseIndex = i;
        target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface it) {
        switch (caseIndex) {
            case 0: {
                onDismiss$0((DismissListener24) this, it);
                break;
            }
            case 1: {
                onDismiss$1((DismissListener24) this, it);
                break;
            }
            case 2: {
                onDismiss$2((DismissListener24) this, it);
                break;
            }
            case 3: {
                onDismiss$3((DismissListener24) this, it);
                break;
            }
            case 4: {
                onDismiss$4((DismissListener24) this, it);
                break;
            }
        }
    }

    public static final void onDismiss$0(DismissListener24 listener, DialogInterface dialog) {
        // The listener is cast to PanelListenerImpl, so any other PanelListener type throws here.
        // A cancel is reported only when the controller is not running and its config has a
        // callback; a dismiss during a run reports nothing.
        PanelListener panelListener = ((PanelController) listener.target).listener;
        if (panelListener != null) {
            PanelListenerImpl panelListenerImpl = (PanelListenerImpl) panelListener;
            if (!panelListenerImpl.controller.isRunning && panelListenerImpl.controller.getConfig().callback != null) {
                panelListenerImpl.controller.getConfig().callback.onCancel();
            }
        }
    }

    public static final void onDismiss$1(DismissListener24 listener, DialogInterface dialog) {
        // Both survey cases, 1 and 3, hide the content helper only if one is set. A holder without
        // one is dismissed with no further effect.
        AddressInputHolder addressInputHolder = ((FeelgoodSurveyPanel) listener.target).contentHelper;
        if (addressInputHolder != null) {
            addressInputHolder.hide();
        }
    }

    public static final void onDismiss$2(DismissListener24 listener, DialogInterface dialog) {
        ((VerticalMusicViewV2) listener.target).dismissSheet(false);
    }

    public static final void onDismiss$3(DismissListener24 listener, DialogInterface dialog) {
        AddressInputHolder addressInputHolder = ((SurveyHolderB) listener.target).contentHelper;
        if (addressInputHolder != null) {
            addressInputHolder.hide();
        }
    }

    /**
     * Unlike case 0 of the cancel listener, a null callback is skipped here, so this case can be
     * built with a null target.
     */
    public static final void onDismiss$4(DismissListener24 listener, DialogInterface dialogInterface) {
        Function0 function0 = (Function0) listener.target;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
