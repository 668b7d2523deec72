/*
 * Null-safe checks on an editor scheme model. A null receiver counts as having no anchor and no
 * scene, gives a null anchor type, and is neither a captions nor a magic anchor.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel

fun EditorProSchemeModel?.hasAnchor(): Boolean {
    return this?.anchorData != null
}

fun EditorProSchemeModel?.getAnchorType(): String? {
    return this?.anchorData?.editorProAnchorType
}

/**
 * The type match is exact and case-sensitive.
 */
fun EditorProSchemeModel?.isCaptionsAnchor(): Boolean {
    return this?.anchorData?.editorProAnchorType == "captions"
}

fun EditorProSchemeModel?.hasScene(): Boolean {
    return this?.scene != null
}

fun EditorProSchemeModel?.isMagicAnchor(): Boolean {
    return this?.anchorData?.editorProAnchorType == "magic"
}
