/*
 * A Kotlin function reference that passes a focus change (item position, focus flag, optional
 * offset) to a PlaybookEditorDialog and scrolls the dialog's list so the focused row is visible. A
 * focus loss does nothing. When an offset is given and a layout manager exists, the row is placed
 * at that offset. Otherwise the code tries to line up the row's bottom with the list's bottom, and
 * falls back to a plain scroll when the row's view or a height is not available. It reads the
 * dialog's recyclerView and layoutManager fields directly, and every path returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function3;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaybookFocusChangeHandler extends FunctionReferenceImpl
    implements Function3 {
  public PlaybookFocusChangeHandler(PlaybookEditorDialog playbookEditorDialog) {
    // Builds a reference of arity 3 with the dialog as receiver; the name and JVM signature
    // strings identify onFocusChange(int, boolean, Integer) as the target.
    super(3, playbookEditorDialog, PlaybookEditorDialog.class, "onFocusChange", "onFocusChange(IZLjava/lang/Integer;)V",
        0);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    int position = ((Number) obj).intValue();
    boolean hasFocus = ((Boolean) obj2).booleanValue();
    Integer offset = (Integer) obj3;
    PlaybookEditorDialog playbookEditorDialog = (PlaybookEditorDialog) this.receiver;
    // A Kotlin-style null check on the receiver: if the dialog is null, this throws a
    // NullPointerException before any scrolling.
    playbookEditorDialog.getClass();
    if (hasFocus) {
      // Stays null unless the explicit-offset scroll actually ran. A null value selects the
      // fallback below, and this includes the case where an offset was given but layoutManager is
      // null.
      Unit unit = null;
      if (offset != null) {
        int offsetValue = offset.intValue();
        LinearLayoutManager mLayoutManager = playbookEditorDialog.layoutManager;
        if (mLayoutManager != null) {
          mLayoutManager.scrollToPositionWithOffset(position, offsetValue);
          unit = Unit.INSTANCE;
        }
      }
      // Without an explicit offset, align the focused item to the bottom of the list when possible.
      if (unit == null) {
        int listHeight = 0;
        View view = playbookEditorDialog.recyclerView;
        if (view != null) {
          listHeight = view.getHeight();
        }
        int dslRecyclerViewHeight = listHeight;
        RecyclerView recyclerView = playbookEditorDialog.recyclerView;
        RecyclerView.ViewHolder findViewHolderForAdapterPosition;
        // If the list is missing, or the row at that adapter position has no view holder, this
        // yields null, and control goes to the plain scrollToPosition branch.
        if (recyclerView == null || (findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(
            position)) == null) {
          findViewHolderForAdapterPosition = null;
        }
        RecyclerView.ViewHolder vh = findViewHolderForAdapterPosition;
        View itemView;
        if (vh != null && (itemView = vh.itemView) != null) {
          int height = itemView.getHeight();
          // Both heights must be positive. Before layout a view reports 0, and an offset built
          // from zeros would be meaningless.
          if (height > 0 && dslRecyclerViewHeight > 0) {
            LinearLayoutManager layoutManager = playbookEditorDialog.layoutManager;
            if (layoutManager != null) {
              // The offset is the list height minus the row height. For example, 800 - 120 = 680,
              // so the row's top sits 680 px down and its bottom meets the list's bottom.
              layoutManager.scrollToPositionWithOffset(position, dslRecyclerViewHeight - height);
            }
          } else {
            RecyclerView.LayoutManager layoutManager = playbookEditorDialog.layoutManager;
            if (layoutManager != null) {
              layoutManager.scrollToPosition(position);
            }
          }
        } else {
          RecyclerView.LayoutManager layoutManager = playbookEditorDialog.layoutManager;
          if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
