/*
 * Runs one of eleven dismissal reactions chosen by type, each reading its target from the single
 * primary slot. Types 1, 4, 6, 7, 8 and 10 invoke a Kotlin callback that may be null, while type 9
 * invokes one without a null check. Type 0 clears the date text of a date picker's view model,
 * type 2 runs a dismiss action, type 3 turns the dialog's recorded dismiss reason into a code for
 * an autofill presenter, and type 5 returns a web view to its pool and tags the sheet's dismiss
 * reason as a close action.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.compliance.business.agegate.view.DatePickerBottomSheetFragment;

import kotlin.jvm.functions.Function0;

/**
 * Dismiss listener whose behaviour is selected by {@code type}.
 */
public class MultiDismissListener3 implements DialogInterface.OnDismissListener {
    public final int type;
    public Object primary;


    /**
     * The expected class of primary depends on type; a mismatch surfaces as ClassCastException at
     * dismiss time.
     */
    public MultiDismissListener3(Object primary, int type) {
        this.type = type;
        this.primary = primary;
    }


    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        switch (this.type) {
            case 0:{
                MultiDismissListener3.onDismiss$0(((MultiDismissListener3)this), dialog);
                return;
            }
            case 1:{
                MultiDismissListener3.onDismiss$1(((MultiDismissListener3)this), dialog);
                return;
            }
            case 2:{
                MultiDismissListener3.onDismiss$2(((MultiDismissListener3)this), dialog);
                return;
            }
            case 3:{
                MultiDismissListener3.onDismiss$3(((MultiDismissListener3)this), dialog);
                return;
            }
            case 4:{
                MultiDismissListener3.onDismiss$4(((MultiDismissListener3)this), dialog);
                return;
            }
            case 5:{
                MultiDismissListener3.onDismiss$5(((MultiDismissListener3)this), dialog);
                return;
            }
            case 6:{
                MultiDismissListener3.onDismiss$6(((MultiDismissListener3)this), dialog);
                return;
            }
            case 7:{
                MultiDismissListener3.onDismiss$7(((MultiDismissListener3)this), dialog);
                return;
            }
            case 8:{
                MultiDismissListener3.onDismiss$8(((MultiDismissListener3)this), dialog);
                return;
            }
            case 9:{
                MultiDismissListener3.onDismiss$9(((MultiDismissListener3)this), dialog);
                return;
            }
            case 10:{
                MultiDismissListener3.onDismiss$10(((MultiDismissListener3)this), dialog);
                return;
            }
            default:{
            }
        }
    }

    /**
     * Runs on every dismissal with no condition, so the date text is reset however the picker was
     * closed.
     */
    public static final void onDismiss$0(MultiDismissListener3 this$0, DialogInterface it) {
        ((DatePickerBottomSheetFragment)this$0.primary).getViewModel().dateText.setValue("");
    }

    public static final void onDismiss$1(MultiDismissListener3 this$0, DialogInterface it) {
        // A null callback is allowed and simply skipped.
        Function0 callback = (Function0)this$0.primary;
        if(callback != null) {
            callback.invoke();
        }
    }

    /**
     * Same null-tolerant callback handling as types 1, 4, 6, 7 and 8.
     */
    public static final void onDismiss$10(MultiDismissListener3 this$0, DialogInterface it) {
        Function0 callback = (Function0)this$0.primary;
        if(callback != null) {
            callback.invoke();
        }
    }

    /**
     * primary must be a non-null DismissAction9 or this throws.
     */
    public static final void onDismiss$2(MultiDismissListener3 this$0, DialogInterface it) {
        ((DismissAction9)this$0.primary).run();
    }

    public static final void onDismiss$3(MultiDismissListener3 this$0, DialogInterface it) {
        if(TuxSheet._pnsPageId == null) {
        }
        // An indexed state flagged not to report ends the handler without any presenter call.
        if(BottomSheetFragment.getDismissCallback(it) instanceof IndexedSheetState && !((IndexedSheetState)BottomSheetFragment.getDismissCallback(it)).shouldReport) {
            return;
        }
        // The reason is read again here; anything that is neither a back press nor an indexed
        // state, null included, ends with code 1.
        DialogAction2 dialogAction = BottomSheetFragment.getDismissCallback(it);
        // A back press reports code 0.
        if(dialogAction instanceof ReasonBack) {
            ((AutofillPresenter)this$0.primary).onSheetDismissed(0);
            return;
        }
        // An indexed state reports its index, or -1 when it carries none; for example index 2
        // reports 2.
        if(dialogAction instanceof IndexedSheetState) {
            Integer index = ((IndexedSheetState)BottomSheetFragment.getDismissCallback(it)).index;
            ((AutofillPresenter)this$0.primary).onSheetDismissed((index == null ? -1 : index.intValue()));
            return;
        }
        ((AutofillPresenter)this$0.primary).onSheetDismissed(1);
    }

    public static final void onDismiss$4(MultiDismissListener3 this$0, DialogInterface it) {
        Function0 callback = (Function0)this$0.primary;
        if(callback != null) {
            callback.invoke();
        }
    }

    public static final void onDismiss$5(MultiDismissListener3 this$0, DialogInterface it) {
        // Returns the web view, if one was created, to the shared pool before the dismiss reason
        // is set.
        SparkView sparkView = ((PolicyWebViewParams)this$0.primary).sparkView;
        if(sparkView != null) {
            SparkView.recycleToPool(sparkView);
        }
        if(TuxSheet._pnsPageId == null) {
        }
        // Tags the sheet with CloseAction2, the action the landing page dismiss handler maps to
        // the slide label.
        BottomSheetFragment.setViewDismissCallback(((PolicyWebViewParams)this$0.primary), CloseAction2.INSTANCE);
    }

    public static final void onDismiss$6(MultiDismissListener3 this$0, DialogInterface it) {
        Function0 callback = (Function0)this$0.primary;
        if(callback != null) {
            callback.invoke();
        }
    }

    public static final void onDismiss$7(MultiDismissListener3 this$0, DialogInterface it) {
        Function0 callback = (Function0)this$0.primary;
        if(callback != null) {
            callback.invoke();
        }
    }

    public static final void onDismiss$8(MultiDismissListener3 this$0, DialogInterface it) {
        Function0 callback = (Function0)this$0.primary;
        if(callback != null) {
            callback.invoke();
        }
    }

    /**
     * Unlike the other callback types, primary must be non-null here or the call throws
     * NullPointerException.
     */
    public static final void onDismiss$9(MultiDismissListener3 this$0, DialogInterface it) {
        ((Function0)this$0.primary).invoke();
    }
}
