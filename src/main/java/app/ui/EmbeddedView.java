/*
 * Contract for an embeddable card: builds its view from a model and callback, loads, shows or
 * hides it, and reports status.
 */
package app.ui;

import android.content.Context;
import android.view.View;

/** @noinspection all*/
public interface EmbeddedView {
  CardStatus4 getStatus();

  View getView();

  View createView(Context context, SeaContentLynxCardModel model, LynxCardCallback params);

  void load();

  void hide();

  void show();

  void setTemplateUrl(String dynamic);

  void setEnabled(boolean enabled);
}
