/*
 * Hierarchy data pairing a label with a callback that takes a ChatSettingType.
 */
package app.ui

import kotlin.jvm.functions.Function1

class ActionHierarchyData constructor(
    val label: String,
    action: Function1<ChatSettingType, Unit>
) : HierarchyData {
    val action: Function1<ChatSettingType, Unit> = action
}
