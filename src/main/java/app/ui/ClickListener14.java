/*
 * Maps dialog button clicks to actions on one of two kinds of target, picked by caseIndex. Case 0
 * works on a FingerprintDialogFragment, and cases 1 through 7 each call a different option method
 * on the actions of a PreviewHost2. No handler reads the clicked button index or the dialog, so
 * the same action runs whichever button fires. An index outside 0 to 7 does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.biometric.FingerprintDialogFragment;

public class ClickListener14 implements DialogInterface.OnClickListener {
    /**
     * Must be a FingerprintDialogFragment for case 0 and a PreviewHost2 for cases 1 to 7, or the
     * handler's cast throws.
     */
    public Object target;
    // Selects which of the handlers below onClick runs.
    public final int caseIndex;

    public ClickListener14(Object obj, int i) {
        caseIndex = i;
        target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (caseIndex) {
            case 0: {
                onClick$0((ClickListener14) this, dialogInterface, i);
                break;
            }
            case 1: {
                onClick$1((ClickListener14) this, dialogInterface, i);
                break;
            }
            case 2: {
                onClick$2((ClickListener14) this, dialogInterface, i);
                break;
            }
            case 3: {
                onClick$3((ClickListener14) this, dialogInterface, i);
                break;
            }
            case 4: {
                onClick$4((ClickListener14) this, dialogInterface, i);
                break;
            }
            case 5: {
                onClick$5((ClickListener14) this, dialogInterface, i);
                break;
            }
            case 6: {
                onClick$6((ClickListener14) this, dialogInterface, i);
                break;
            }
            case 7: {
                onClick$7((ClickListener14) this, dialogInterface, i);
                break;
            }
        }
    }

    /**
     * Passes true to WF2 on the fragment's LLILLIZIL field, and does nothing else.
     */
    public static final void onClick$0(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((FingerprintDialogFragment) listener.target).LLILLIZIL.WF2(true);
    }

    /**
     * Fetches the actions from the host on each click and runs onOptionOne. Cases 2 to 7 follow
     * the same pattern, each with the next option method in order.
     */
    public static final void onClick$1(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((PreviewHost2) listener.target).getActions().onOptionOne();
    }

    public static final void onClick$2(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((PreviewHost2) listener.target).getActions().onOptionTwo();
    }

    public static final void onClick$3(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((PreviewHost2) listener.target).getActions().onOptionThree();
    }

    public static final void onClick$4(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((PreviewHost2) listener.target).getActions().onOptionFour();
    }

    public static final void onClick$5(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((PreviewHost2) listener.target).getActions().onOptionFive();
    }

    public static final void onClick$6(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((PreviewHost2) listener.target).getActions().onOptionSix();
    }

    public static final void onClick$7(ClickListener14 listener, DialogInterface dialogInterface, int i) {
        ((PreviewHost2) listener.target).getActions().onOptionSeven();
    }
}
