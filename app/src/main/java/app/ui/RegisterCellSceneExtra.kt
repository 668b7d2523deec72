/*
 * Wraps one RecyclerView in a data class, with no behaviour of its own.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

data class RegisterCellSceneExtra(val list: RecyclerView)
