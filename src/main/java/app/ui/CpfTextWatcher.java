/*
 * Reformats the identity input box as the user types, forcing the digits into the mask
 * ###.###.###-##. After each edit it collapses the form view, resets the input box's validation
 * status, and restores the selected option's hint as placeholder when the text is empty. It then
 * rewrites the text with the mask applied and moves the cursor to the end. The ignoreChange flag
 * pairs each rewrite with the callback it may trigger.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption;

import kotlin.text.Regex;

public final class CpfTextWatcher implements TextWatcher {

  public final TuxFormView formView;
  public final CpfAssem assem;
  public final TuxInputBox editText;
  /**
   * Set just before the watcher writes its own formatted text; if that write calls
   * afterTextChanged again, that pass skips formatting and clears the flag, avoiding an endless
   * rewrite loop.
   */
  public boolean ignoreChange;

  public CpfTextWatcher(TuxFormView tuxFormView, CpfAssem cpfAssem, TuxInputBox tuxInputBox) {
    this.formView = tuxFormView;
    this.assem = cpfAssem;
    this.editText = tuxInputBox;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    TuxFormView tuxFormView = this.formView;
    if (tuxFormView != null) {
      tuxFormView.setExpanded(false);
    }
    TuxInputBox tuxInputBox = this.assem.inputField;
    if (tuxInputBox != null) {
      tuxInputBox.setValidationStatus(0);
    }
    // Null or empty text puts the selected option's hint back as the placeholder, or an empty
    // string when there is no option or no hint.
    boolean z2 = editable == null || editable.length() == 0;
    if (z2) {
      CpfAssem cpfAssem = this.assem;
      TuxInputBox tuxInputBox2 = cpfAssem.inputField;
      if (tuxInputBox2 != null) {
        IdentityInfoOption identityInfoOption = cpfAssem.selectedOption;
        String str2 = "";
        if (identityInfoOption != null) {
          String hint = identityInfoOption.getHint();
          if (hint != null) {
            str2 = hint;
          }
        }
        tuxInputBox2.setPlaceholderText(str2);
      }
    }
    if (!this.ignoreChange) {
      // Strips the existing dots and dashes first, so text that is already formatted is reduced to
      // its raw characters before the mask is applied again.
      String replace = new Regex("[.]").replace(String.valueOf(editable), "");
      String replace2 = new Regex("[-]").replace(replace, "");
      char[] charArray = "###.###.###-##".toCharArray();
      int len = charArray.length;
      int i2 = 0;
      String str2 = "";
      int i3 = 0;
      while (i2 < len) {
        char c = charArray[i2];
        i2++;
        // A # slot, or any slot after the raw characters run out, reads the next raw character;
        // past the end, charAt throws and the loop breaks. For 1234 the result is 123.4, for 123
        // it is 123 (no trailing dot), 12345678901 becomes 123.456.789-01, and characters beyond
        // the eleventh are dropped.
        if (c == '#' || replace2.length() <= i3) {
          try {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(str2);
            newBuilder.append(replace2.charAt(i3));
            str2 = StringBuilderUtils.build(newBuilder);
            i3++;
          } catch (Exception unused) {
            break;
          }
        } else {
          StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
          newBuilder2.append(str2);
          newBuilder2.append(c);
          str2 = StringBuilderUtils.build(newBuilder2);
        }
      }
      String str = str2;

      this.ignoreChange = true;
      TuxInputBox.setEditTextText(this.editText, str);
      // Puts the cursor at the end of the rewritten text, because inserted separators change its
      // length.
      this.editText.setSelection(str.length());
    } else {
      // Consumes the echo of this watcher's own write and re-arms formatting for the next user
      // edit.
      this.ignoreChange = false;
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
  }
}
