/*
 * Holds one event's business, scene, scenario and optional params, and prints them as comma-joined
 * key=value pairs.
 */
package app.ui

data class AnoleJsbEvent(val business: String, val scene: String, val scenario: String, val params: String?) {
    override fun toString(): String {
        return "business=$business,scene=$scene,scenario=$scenario,params=$params"
    }
}
