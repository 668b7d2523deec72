package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

data class ComponentSelection(
    val inputComponents: List<ComponentNode2>,
    val outputComponents: List<ComponentNode2>,
    val avoidComponents: List<ComponentNode2>,
    val invalidComponents: List<ComponentNode2>,
    var mode: ChangeKind? = null
) {
    override fun toString(): String {
        val inputStr = ListUtils17.joinWithLimit(inputComponents.map { it.key }, ",", null, null, AFwS234S0000000_11.`get$arr$`(748), 30)
        val outputStr = ListUtils17.joinWithLimit(outputComponents.map { it.key }, ",", null, null, AFwS234S0000000_11.`get$arr$`(750), 30)
        val avoidStr = ListUtils17.joinWithLimit(avoidComponents.map { it.key }, ",", null, null, AFwS234S0000000_11.`get$arr$`(747), 30)
        val invalidStr = ListUtils17.joinWithLimit(invalidComponents.map { it.key }, ",", null, null, AFwS234S0000000_11.`get$arr$`(749), 30)
        return "{\n\t\"input_components\":[$inputStr],\n\t\"output_components\":[$outputStr],\n\t\"avoid_components\":[$avoidStr],\n\t\"invalid_components\":[$invalidStr]\n}\n"
    }

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
