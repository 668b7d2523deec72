/*
 * Base activity that inflates a fixed layout and, on first creation, puts the fragment from
 * createContentFragment into its container under the tag TAG_CONTAINER.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.tiktok.lite.R

abstract class FragmentContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        activityConfiguration { }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drl)
        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // Arguments are enter, exit, pop-enter (0, no animation) and pop-exit, in that order.
            setCustomAnimations(
                R.anim.fx,
                R.anim.g4,
                0,
                R.anim.g4
            )
            add(
                R.id.i4p,
                createContentFragment(),
                "TAG_CONTAINER"
            )
            commit()
        }
    }

    abstract fun createContentFragment(): Fragment
}
