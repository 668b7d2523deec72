/*
 * Static view helpers for sheet screens. One finds the view holding input focus for a fragment,
 * trying a parent TuxSheet's dialog before the activity window. The other measures where a
 * RecyclerView item's bottom edge currently sits.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetFocusUtils {
    /**
     * Returns the focused view in the parent sheet's dialog when the parent fragment is an added
     * TuxSheet and that dialog has focus. Otherwise it returns the host activity window's focus.
     * It returns null for a null fragment, a detached activity or a missing window.
     */
    public static final View getFocusedView(Fragment fragment) {
        if (fragment != null) {
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment != null && parentFragment.isAdded() && (parentFragment instanceof TuxSheet)) {
                DialogFragment sheet = (DialogFragment) parentFragment;
                if (sheet != null) {
                    Dialog dialog = sheet.getDialog();
                    if (dialog != null) {
                        View currentFocus = dialog.getCurrentFocus();
                        if (currentFocus != null) {
                            return currentFocus;
                        }
                    }
                }
                if (fragment == null) {
                    return null;
                }
            }
            // Also reached when the sheet's dialog is missing or nothing inside it has focus, so
            // focus falls back to the activity window.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    return window.getCurrentFocus();
                }
            }
        }
        return null;
    }

    /**
     * Returns the item's bottom in RecyclerView coordinates, including decorations, margins and
     * translationY. It returns 0 for a negative position, a null RecyclerView or a position with
     * no bound ViewHolder, so callers cannot tell these cases from an item whose bottom really is
     * 0.
     */
    public static final int getItemBottom(RecyclerView recyclerView, int position) {
        if (position < 0) {
            return 0;
        }
        if (recyclerView != null) {
            RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(position);
            if (findViewHolderForAdapterPosition != null) {
                View view = findViewHolderForAdapterPosition.itemView;
                Rect rect = new Rect();
                try {
                    recyclerView.getDecoratedBoundsWithMargins(view, rect);
                } catch (Exception unused) {
                    // If measuring decorated bounds throws, raw view bounds are used instead,
                    // which leave out decorations and margins.
                    rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                }
                // The float sum is truncated toward zero: bottom 500 with translationY -20.5 gives
                // 479.5, which becomes 479.
                return (int) (rect.bottom + view.getTranslationY());
            }
            return 0;
        }
        return 0;
    }
}
