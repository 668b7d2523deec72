/*
 * Formats effects as "[name[id], name[id]]", for example "[a[1], b[2]]".
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

val List<Effect>.effectListFormat: String
    get() = joinToString(", ", "[", "]") {
    "${it.name}[${it.effectId}]"
}
