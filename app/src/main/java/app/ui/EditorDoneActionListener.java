package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
  public final Function0<Unit> onDone;

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only IME_ACTION_NEXT runs onDone and consumes the event. Other actions
    // return false so default handling goes on.
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      onDone.invoke();
      return true;
    }
    return false;
  }

  public EditorDoneActionListener(Function0<Unit> onDone) {
    this.onDone = onDone;
  }
}
