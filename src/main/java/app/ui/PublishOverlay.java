/*
 * Declares a showable, hideable overlay that exposes a PublishState4 and callbacks for shown and
 * hidden.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PublishOverlay {
  void setOnShown(Function0<Unit> function0);

  void setOnHidden(Function0<Unit> function0);

  PublishState4 getState();

  void hide();

  void show();
}
