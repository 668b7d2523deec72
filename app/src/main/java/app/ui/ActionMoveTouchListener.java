package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ActionMoveTouchListener implements View.OnTouchListener {
  public static final ActionMoveTouchListener INSTANCE;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {

    // Only move events are consumed and all others pass through.
    return event.getActionMasked() == MotionEvent.ACTION_MOVE;

  }

  static {
    ActionMoveTouchListener listener = new ActionMoveTouchListener();
    INSTANCE = listener;
  }
}
