/*
 * Wraps a DialogFragment as a HostData value compared by its fragment.
 */
package app.ui

import androidx.fragment.app.DialogFragment

data class DialogFragmentData(val dialogFragment: DialogFragment) : HostData
