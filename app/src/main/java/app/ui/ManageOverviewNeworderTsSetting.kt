/*
 * Adapts the manageOverviewNeworderTs setting to JsonStringStore under key
 * "sub-manage-overview-neworder-ts", passing the stored string through unchanged in both
 * directions.
 */
package app.ui

class ManageOverviewNeworderTsSetting : JsonStringStore {
    override fun getValue(): String = SettingsHolder4.manageOverviewNeworderTs.get()

    override fun contains(key: String): Boolean = "sub-manage-overview-neworder-ts" == key

    override fun setValue(key: String) {
        SettingsHolder4.manageOverviewNeworderTs.set(key)
    }
}
