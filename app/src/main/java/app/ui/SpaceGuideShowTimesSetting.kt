/*
 * Maps the key sub-space-guide-show-times to a stored integer, read back as decimal text.
 */
package app.ui

class SpaceGuideShowTimesSetting : JsonStringStore {
    override fun getValue(): String {
        return SettingsHolder4.spaceGuideShowTimes.get().toString()
    }

    override fun setValue(value: String) {
        // Non-numeric or out-of-Int-range text gives null here, so the stored value stays
        // unchanged.
        value.toIntOrNull()?.let {
            SettingsHolder4.spaceGuideShowTimes.set(it)
        }
    }

    override fun contains(key: String): Boolean {
        return key == "sub-space-guide-show-times"
    }
}
