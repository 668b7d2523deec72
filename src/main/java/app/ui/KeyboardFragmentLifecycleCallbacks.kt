package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.SingleKeyboardFragment

/**
 * Lifecycle callbacks for the keyboard fragment.
 * Tells the keyboard view model when the sticker search fragment starts or stops.
 *
 * @param fragment The keyboard fragment being observed.
 */
class KeyboardFragmentLifecycleCallbacks(
    val fragment: SingleKeyboardFragment
) : BaseFragmentLifecycleCallbacks() {

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        // Only the fragment tagged exactly "StickerSearchFragment" counts. Start sets the flag and
        // stop clears it, so the flag follows that fragment's started state.
        if (f.tag?.isNotEmpty() == true && f.tag == "StickerSearchFragment") {
            val viewModel = fragment.getKeyboardViewModel()
            KeyboardVMV2.setStickerSearchShowing(viewModel, true)
        }
    }

    /**
     * Must stay paired with onFragmentStarted, or the showing flag stays true after the search is
     * gone.
     */
    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (f.tag?.isNotEmpty() == true && f.tag == "StickerSearchFragment") {
            KeyboardVMV2.setStickerSearchShowing(fragment.getKeyboardViewModel(), false)
        }
    }
}
