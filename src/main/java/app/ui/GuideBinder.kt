/*
 * Declares a bottom-panel item filter and a bind step taking the init API.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS402S0200000_8

interface GuideBinder {

    fun visibilityFilter(): Function1<BottomPanelItem, Boolean>

    fun bind(api: EditorProInitApi, action: AwS402S0200000_8)
}
