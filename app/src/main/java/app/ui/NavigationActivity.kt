package app.ui

import com.bytedance.scene.navigation.NavigationScene

/**
 * A host that finishes its own pages through its navigation scene.
 */
interface NavigationActivity {
    fun getNavigationScene(): NavigationScene?
}
