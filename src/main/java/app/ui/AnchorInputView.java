/*
 * Text-entry widget with two states. The display state shows the input container, the stored
 * content, the hint and a clear icon. The editing state swaps in a focused EditText with a
 * counter. onItemSelected enters editing and onItemReselected returns to display. Both paths call
 * renderContent, so the EditText, content view and hint view hold the same text. Subclasses supply
 * getInputResult and may override the onReset and onEditingChanged hooks, which do nothing here.
 */
package app.ui;

import Y.ACListenerS142S0100000_24;
import Y.ARunnableS109S0100000_24;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class AnchorInputView<T> extends FrameLayout implements IndexListener2, AnchorInputHost<T> {
   public final TuxIconView clearIcon;
   public final TuxTextView contentView;
   public final TuxTextView counterView;
   public final EditText editText;
   public final LinearLayout inputContainer;
   public final TuxTextView hintView;
   public String hint = "default hint";
   /**
    * The text renderContent copies into both the EditText and the content view on each state
    * switch.
    */
   public String content = "";
   /**
    * Only stored and exposed through getEdited and setEdited in this class.
    */
   public boolean edited;
   public boolean editing;
   /**
    * Defaults to 200. This class only stores it and exposes it through the getter and setter.
    */
   public int textLengthLimit = 200;

   public AnchorInputView(Context context, AttributeSet attributeSet, int i) {
      super(context, attributeSet, i);
      // Inflates the layout directly into this FrameLayout, so each findViewById below searches
      // those children. Any lookup can yield null, which is why every later use is null-guarded.
      ViewUtils5.inflateInto(ViewUtils5.getInflater(context), R.layout.d6m, this, true);
      this.inputContainer = (LinearLayout) findViewById(R.id.unh);
      this.counterView = (TuxTextView) findViewById(R.id.xs2);
      this.contentView = (TuxTextView) findViewById(R.id.roz);
      this.hintView = (TuxTextView) findViewById(R.id.j_7);
      LinearLayout linearLayout = this.inputContainer;
      if (linearLayout != null) {
         ViewUtils5.setListener(linearLayout, new ACListenerS142S0100000_24(this, 172));
      }
      EditText editText = (EditText) findViewById(R.id.gdk);
      this.editText = editText;
      if (editText != null) {
         editText.setNestedScrollingEnabled(true);
         // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the text is 16sp. The fourth padding value is
         // 29 and the others are 16, each converted to pixels first.
         editText.setTextSize(1, 16.0f);
         RtlUtils4.setPadding(editText, DimenUtils2.toPx(BoxingUtils.boxInt(16)), DimenUtils2.toPx(BoxingUtils.boxInt(16)), DimenUtils2.toPx(BoxingUtils.boxInt(16)), DimenUtils2.toPx(BoxingUtils.boxInt(29)), 16);
         editText.setTypeface(TypefaceFactory2.createTypeface(0.0f, 400, 17.0f, 0.0f, null, 0.0f, 0, null, 249));
         // The shared listener keeps vertical drags inside the EditText while it can scroll,
         // instead of letting the parent take them.
         editText.setOnTouchListener(NestedScrollTouchListener.INSTANCE);
         editText.addTextChangedListener(new InputTextWatcher5(this, 12));
      }
      this.clearIcon = (TuxIconView) findViewById(R.id.xs1);
   }

   @Override // app.ui.AnchorInputHost
   public final View getView() {
      return this;
   }

   @Override // app.ui.IndexListener2
   public final void onItemChanged(int i) {
   }

   @Override // app.ui.AnchorInputHost
   public abstract T getInputResult();

   /**
    * Sets the EditText text first, then puts the cursor after the last character of what it now
    * holds; a null Editable puts it at 0. The hint view gets the hint field and the content view
    * gets str.
    */
   public final void renderContent(String str) {
      TextView textView = this.editText;
      if (textView != null) {
         textView.setText(str);
      }
      EditText editText = this.editText;
      if (editText != null) {
         Editable textSafe = ApiCallHooks.getEditTextText(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOipcJbNyTs+JgqzRrRM8bi2EHa0X/tpSRRWK2fxEes6aG6fhdE=", null));
         editText.setSelection(textSafe != null ? textSafe.length() : 0);
      }
      String hint = this.hint;
      TuxTextView tuxTextView = this.hintView;
      if (tuxTextView != null) {
         tuxTextView.setText(hint);
      }
      TuxTextView tuxTextView2 = this.contentView;
      if (tuxTextView2 != null) {
         tuxTextView2.setText(str);
      }
   }

   @Override // app.ui.IndexListener2
   public final void onItemSelected(int i) {
      startEditing();
   }

   /**
    * Returns to display state. It re-renders the stored content field, so any text typed into the
    * EditText is replaced by content. It then drops focus, hides the EditText and counter, and
    * shows the container and clear icon. The 0 passed to applyVisibility is View.VISIBLE's value.
    */
   @Override // app.ui.IndexListener2
   public final void onItemReselected(int i) {
      renderContent(content);
      EditText editText = this.editText;
      if (editText != null) {
         editText.clearFocus();
      }
      EditText editText2 = this.editText;
      if (editText2 != null) {
         ViewVisibilityUtils.hide(editText2);
      }
      LinearLayout linearLayout = this.inputContainer;
      if (linearLayout != null) {
         ViewUtils5.applyVisibility(0, linearLayout);
      }
      TuxIconView tuxIconView = this.clearIcon;
      if (tuxIconView != null) {
         ViewUtils5.applyVisibility(0, tuxIconView);
      }
      TuxTextView tuxTextView = this.counterView;
      if (tuxTextView != null) {
         ViewVisibilityUtils.hide(tuxTextView);
      }
   }

   public void onReset() {
   }

   public void onEditingChanged(boolean z) {
   }

   /**
    * Sets editing before rendering, then reverses the display state: it shows the EditText, hides
    * the container and clear icon, and shows the counter. Focus is requested before the runnable
    * is posted to the EditText. The cursor is again moved to the end, so typing continues after
    * the existing text.
    */
   public final void startEditing() {
      this.editing = true;
      renderContent(this.content);
      EditText editText = this.editText;
      if (editText != null) {
         ViewUtils5.applyVisibility(0, editText);
      }
      LinearLayout linearLayout = this.inputContainer;
      if (linearLayout != null) {
         ViewVisibilityUtils.hide(linearLayout);
      }
      EditText editText2 = this.editText;
      if (editText2 != null) {
         editText2.requestFocus();
      }
      EditText editText3 = this.editText;
      if (!(editText3 == null || editText3 == null)) {
         HandlerHook.viewPost(editText3, new ARunnableS109S0100000_24(this, 155));
      }
      EditText editText4 = this.editText;
      if (editText4 != null) {
         Editable textSafe = ApiCallHooks.getEditTextText(editText4, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOipcJbNyTs+JgqzRrRM8bi2EHa0X/tpSRRWK2fxEes6aG6fhdE=", null));
         editText4.setSelection(textSafe != null ? textSafe.length() : 0);
      }
      TuxIconView tuxIconView = this.clearIcon;
      if (tuxIconView != null) {
         ViewVisibilityUtils.hide(tuxIconView);
      }
      TuxTextView tuxTextView = this.counterView;
      if (tuxTextView != null) {
         ViewUtils5.applyVisibility(0, tuxTextView);
      }
   }

   public final String getCurrentContent() {
      return this.content;
   }

   public final boolean getEdited() {
      return this.edited;
   }

   public final String getHint() {
      return this.hint;
   }

   public final int getTextLengthLimit() {
      return this.textLengthLimit;
   }

   /**
    * Sets the EditText's own placeholder, separate from the hint field that renderContent writes
    * into the hint view.
    */
   public final void setEditTextHint(String str) {
      TextView textView = this.editText;
      if (textView != null) {
         textView.setHint(str);
      }
   }

   public final void setEdited(boolean z) {
      this.edited = z;
   }

   public final void setHint(String str) {
      this.hint = str;
   }

   public final void setTextLengthLimit(int i) {
      this.textLengthLimit = i;
   }
}
