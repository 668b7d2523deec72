/*
 * Filters a CPF dropdown as the user types into a CpfCell's field. Non-empty text shows the view
 * with id jie, narrows the dropdown's elements by maskCode, and pushes the result into the adapter
 * with the typed text as highlight. The dropdown then shows or hides depending on whether anything
 * matched. Empty text hides that view and dismisses the dropdown.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.cpf.CpfCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class CpfInputWatcher extends TextWatcherAdapter2 {
  public final CpfCell cell;

  public CpfInputWatcher(CpfCell cpfCell) {
    this.cell = cpfCell;
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i2, int i4, int i6) {
    boolean isEmpty = TextUtils.isEmpty(charSequence);
    CpfCell cpfCell = this.cell;
    // A null or zero-length sequence takes the else branch below.
    if (!isEmpty) {
      ViewVisibilityUtils3.showView(cpfCell.itemView.findViewById(R.id.jie));
      CpfDropdown cpfDropdown = cpfCell.cpfDropdown;
      if (cpfDropdown != null) {
        String str = String.valueOf(charSequence);
        if (TextUtils.isEmpty(str)) {
          cpfDropdown.dismiss();
        } else {
          // Rebuilds the filter from the full elements list on every keystroke, so deleting
          // characters widens the matches again.
          List<CpfElem> list = cpfDropdown.elements;
          ArrayList arrayList = new ArrayList();

          for (Object next : list) {
            String maskCode = ((CpfElem) next).maskCode;
            // Elements with a null maskCode are always excluded; others are kept when
            // a0.LJJIIJZLJL accepts the maskCode against the typed text with false as the third
            // argument.
            if (maskCode != null && a0.LJJIIJZLJL(maskCode, str, false)) {
              arrayList.add(next);
            }
          }
          ArrayList filteredElements = arrayList;

          // The adapter is refilled from this stored copy, and the emptiness check and the count
          // below read it too.
          cpfDropdown.filteredElements = ListUtils17.copyOf(filteredElements);
          CpfInfoAdapter cpfInfoAdapter = cpfDropdown.adapter;
          if (cpfInfoAdapter != null) {
            cpfInfoAdapter.highlightText = str;
            cpfInfoAdapter.items.clear();
            cpfInfoAdapter.items.addAll(cpfDropdown.filteredElements);
            cpfInfoAdapter.notifyDataSetChanged();
          }
          // Since !true is false, false ^ isEmpty() equals isEmpty(), so the dropdown is dismissed
          // exactly when no element matched.
          if (!true ^ cpfDropdown.filteredElements.isEmpty()) {
            cpfDropdown.dismiss();
          } else if (!cpfDropdown.isShowing()) {
            // Anchored below the cell's anchor view with no horizontal shift and a 24dp vertical
            // offset.
            cpfDropdown.showAsDropDown(cpfDropdown.anchor, 0, DensityUtils.dpToPx(24));
            Function1<Integer, Unit> function1 = cpfDropdown.onIndexPicked;
            if (function1 != null) {
              function1.invoke(cpfDropdown.filteredElements.size());
            }
          }
        }
      }
    } else {
      ViewVisibilityUtils3.hideView(cpfCell.itemView.findViewById(R.id.jie));
      CpfDropdown cpfDropdown2 = cpfCell.cpfDropdown;
      if (cpfDropdown2 != null) {
        cpfDropdown2.dismiss();
      }
    }
  }
}
