/*
 * Bundles a Fragment with a TuxSheet so both travel together as one value.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet

data class AlbumV2Output(
    val contentFragment: Fragment,
    val tuxSheet: TuxSheet
)
