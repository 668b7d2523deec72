/*
 * Setting item built from fixed values, which it returns through the SettingItemEvent getters.
 */
package app.ui

/**
 * As a data class, two entries with equal values for all seven fields compare equal.
 */
data class Entry constructor(
    private val type: Int,
    private val id: String,
    private val title: String,
    private val desc: String,
    private val inApp: Boolean,
    private val enable: Boolean,
    private val label: String
) : SettingItemEvent() {
    override fun getDesc(): String = desc

    override fun getTitle(): String = title

    override fun getType(): Int = type

    override fun getEnable(): Boolean = enable

    override fun getId(): String = id

    override fun getInApp(): Boolean = inApp

    override fun getLabel(): String = label
}
