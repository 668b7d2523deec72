package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ActionMoveTouchListener implements View.OnTouchListener {
  public static final ActionMoveTouchListener INSTANCE;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {

    // 2 is MotionEvent.ACTION_MOVE, so only move events are consumed and all others pass through.
    return event.getActionMasked() == 2;

  }

  static {
    ActionMoveTouchListener listener = new ActionMoveTouchListener();
    INSTANCE = listener;
  }
}
