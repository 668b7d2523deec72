/*
 * Declares a factory that builds a typed genius view from a type, parent and model.
 */
package app.ui;

import android.view.ViewGroup;

public interface GeniusViewFactory {
   <M extends GeniusModel, T extends GeniusView<M>> T create(GeniusType type, ViewGroup parent, M model);
}
