/*
 * Handles taps on a TuxSheet page and its five option rows, chosen by switchIndex; the listener
 * keeps no other state. Handler 0 attaches SuccessSheetState as the dismiss callback on the tapped
 * view. The option handlers find the Fragment that hosts the view and show a toast on it, and do
 * nothing when no Fragment is found.
 */
package app.ecommerce.clicks;

import app.ui.BaseClickListener;
import app.ui.ResourceHelper4;
import app.ui.SheetHelper;
import app.ui.SuccessSheetState;
import app.ui.ToastBuilder6;
import app.ui.ViewTagHelper;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.lite.R;

public class TuxSheetClickListener extends BaseClickListener {

    /**
     * 0 is the page tap and 1 to 5 are the first to fifth options; any other value falls back to
     * the base handler.
     */
    public final int switchIndex;

    /**
     * Only the index is stored, and 700L is passed to BaseClickListener.
     */
    public TuxSheetClickListener(int i) {
        super(700L);
        this.switchIndex = i;

    }

    /**
     * Shows the same string resource as onFourthOptionClick, set by its resource id.
     */
    public static final void onThirdOptionClick(TuxSheetClickListener thiz, View view) {
        if (view != null) {
            Fragment find = ViewTagHelper.findFragment((View) view);
            if (find != null) {
                ToastBuilder6 toast = new ToastBuilder6(find);
                toast.setMessageRes(R.string.kjv);
                toast.show();
            }
        }
    }

    /**
     * Registers SuccessSheetState.INSTANCE as the dismiss callback on the tapped view; no toast is
     * shown.
     */
    public static final void onTuxSheetPageClick(TuxSheetClickListener thiz, View view) {
        if (view != null) {
            String str = TuxSheet._pnsPageId;

            SheetHelper.setViewDismissCallback((View) view, SuccessSheetState.INSTANCE);
        }
    }

    /**
     * Resolves the message to a String through ResourceHelper4 before setting it, unlike the third
     * to fifth options, which pass the resource id.
     */
    public static final void onSecondOptionClick(TuxSheetClickListener thiz, View view) {
        if (view != null) {
            Fragment find = ViewTagHelper.findFragment((View) view);
            if (find != null) {
                ToastBuilder6 toast = new ToastBuilder6(find);

                String str = ResourceHelper4.getStringRes(R.string.hn3);

                toast.setMessage(str);
                toast.show();
            }
        }
    }

    /**
     * Same flow as onSecondOptionClick, with a different string resource.
     */
    public static final void onFirstOptionClick(TuxSheetClickListener thiz, View view) {
        if (view != null) {
            Fragment find = ViewTagHelper.findFragment((View) view);
            if (find != null) {
                ToastBuilder6 toast = new ToastBuilder6(find);

                String str = ResourceHelper4.getStringRes(R.string.hn4);

                toast.setMessage(str);
                toast.show();
            }
        }
    }

    /**
     * Same toast flow as the third option, with its own resource id.
     */
    public static final void onFifthOptionClick(TuxSheetClickListener thiz, View view) {
        if (view != null) {
            Fragment find = ViewTagHelper.findFragment((View) view);
            if (find != null) {
                ToastBuilder6 toast = new ToastBuilder6(find);
                toast.setMessageRes(R.string.rtw);
                toast.show();
            }
        }
    }

    public static final void onFourthOptionClick(TuxSheetClickListener thiz, View view) {
        if (view != null) {
            Fragment find = ViewTagHelper.findFragment((View) view);
            if (find != null) {
                ToastBuilder6 toast = new ToastBuilder6(find);
                toast.setMessageRes(R.string.kjv);
                toast.show();
            }
        }
    }

    @Override
    public final void onThrottledClick(View view) {
        switch (switchIndex) {
        case 0:
            TuxSheetClickListener.onTuxSheetPageClick((TuxSheetClickListener)this, (View)view);
            break;
        case 1:
            TuxSheetClickListener.onFirstOptionClick((TuxSheetClickListener)this, (View)view);
            break;
        case 2:
            TuxSheetClickListener.onSecondOptionClick((TuxSheetClickListener)this, (View)view);
            break;
        case 3:
            TuxSheetClickListener.onThirdOptionClick((TuxSheetClickListener)this, (View)view);
            break;
        case 4:
            TuxSheetClickListener.onFourthOptionClick((TuxSheetClickListener)this, (View)view);
            break;
        case 5:
            TuxSheetClickListener.onFifthOptionClick((TuxSheetClickListener)this, (View)view);
            break;
        default:
            super.onThrottledClick((View)view);
            break;
        }
    }
}
