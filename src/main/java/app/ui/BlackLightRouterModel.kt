/*
 * Immutable bundle of a selection held as a Pair of two Ints, a list of group models and the
 * shared ExtraParams8 values.
 */
package app.ui

data class BlackLightRouterModel(
    val selectItemIndexWithTab: Pair<Int, Int>,
    val groupList: List<BlackLightGroupModel>,
    val dataParams: ExtraParams8
){
    override fun toString(): String {
        return "BlackLightRouterModel(selectItemIndexWithTab=$selectItemIndexWithTab, groupList=$groupList, dataParams=$dataParams)"
    }
}
