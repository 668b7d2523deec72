/*
 * Calls SandboxActivator with the stored boot mode whenever the reported region differs from
 * SandboxInitializer.currentRegion.
 */
package app.ui

class RegionChangeCallback : RegionListener2 {
    override fun onRegionChanged(key: String, region: Region2) {
        if (SandboxInitializer.currentRegion != region) {
            SandboxActivator.activateOnMainLooper(SandboxInitializer.bootMode, "StoreRegionCallback")
        }
    }
}
