/*
 * Gives view-holder factories for a drawer tab list. Layout gd4 maps to a tab factory built with
 * the tab name. The "following" tab gets the owner-aware skylight factory, and other tabs get the
 * plain skylight factory.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class DrawerTabProvider(config: CategoryInfo3) : DrawerViewFactories(config) {

    override fun createViewHolderMap(): Map<Int, ViewHolderFactory2> {
        val map = HashMap<Int, ViewHolderFactory2>()
        map[R.layout.gd4] = TabViewHolderFactory(config?.tabName)
        return map
    }

    override fun createDefaultHolder(): ViewHolderFactory2 {
        return FollowWindowFactoryWithOwner(this)
    }

    override fun createHolder(): ViewHolderFactory2 {
        return if ("following" == config?.tabName) {
            SkylightFactoryWithOwner(this)
        } else {
            SkylightFactory(this)
        }
    }
}
