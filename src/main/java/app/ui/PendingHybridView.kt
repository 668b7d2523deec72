/*
 * Pairs a hybrid view with its ready callback and item id.
 */
package app.ui

import spark.lynx.view.LiteLynxView

data class PendingHybridView(val view: LiteLynxView, val callback: ViewReadyCallback, val itemId: String)
