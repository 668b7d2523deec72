/*
 * Holds one styled text run and converts it to and from a tag markup in which opening tags such as
 * <font ...>, <size=...> and <color=(...)> wrap a bracketed text body, with the closing tags in
 * reverse order. fromLabelStr reads such a string into the properties, and toLabelStr writes the
 * properties back out. The companion's formatColor and parseColorList carry float lists between
 * "(a, b, c)" text and List<Float> for both directions. equals and hashCode cover all twelve
 * properties.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import java.io.File
import java.io.Serializable
import kotlin.Pair
import unnamed.RichTextColorConfig

data class NLERichText(
    @Transient var textStr: String = "",
    @Transient var font: Pair<String, String>? = null,
    @Transient var textColor: List<Float>? = null,
    @Transient var sizePt: Float = 48.0f,
    @Transient var b: Boolean = false,
    @Transient var outlineWidth: Float = 0f,
    @Transient var outlineColor: List<Float>? = null,
    @Transient var shadowColor: List<Float>? = null,
    @Transient var shadowOffset: List<Float> = listOf(0f, 0f),
    @Transient var shadowSmooth: Float = 0.2f,
    @Transient var effectStyle: Pair<String, String>? = null,
    @Transient var bgColor: List<Float>? = null,
) : Serializable {
    /**
     * Only properties whose tag appears in labelStr are overwritten; every other property keeps
     * its current value.
     */
    fun fromLabelStr(labelStr: String) {
        // The body is the text between the first ">[" and the first "]</", with doubled brackets
        // undone. For example, "<size=48.0>[a]]b]</size>" gives "a]b".
        textStr = labelStr.substringBefore("]</").substringAfter(">[").replace("]]", "]")

        // The negative lookahead skips closing tags such as "</size>", so group 1 is the body of
        // each opening tag, e.g. "size=48.0".
        val regex = Regex("<(?!/)([^>]+)>")

        // The first prefix that matches wins, so "bg" must be tested before the bare "b" branch,
        // since "bg=..." also starts with "b".
        regex.findAll(labelStr).map { it.groupValues[1] }.toList().forEach {
            if (it.startsWith("font")) {
                // id and path are read from the first id="..." and the first path="..." inside the
                // tag.
                val fontInfo = it.substringAfter("id=\"")
                val fontId = fontInfo.substringBefore("\"")
                val fontPath = it.substringAfter("path=\"").substringBefore("\"")
                font = fontId to fontPath
            } else if (it.startsWith("effectStyle")) {
                val fontInfo = it.substringAfter("id=\"")
                val fontId = fontInfo.substringBefore("\"")
                val fontPath = it.substringAfter("path=\"").substringBefore("\"")
                effectStyle = fontId to fontPath
            } else if (it.startsWith("size")) {
                sizePt = CastFloatProtector.parseFloat(it.substringAfter("size="))
            } else if (it.startsWith("color")) {
                textColor = parseColorList(it.substringAfter("color="))
            } else if (it.startsWith("outline")) {
                // "outline color=(1.0, 0.0, 0.0, 1.0) width=2.0" yields a four-entry colour list
                // and an outlineWidth of 2.0.
                outlineColor = parseColorList(it.substringAfter("outline color=").substringBefore("width"))
                outlineWidth = CastFloatProtector.parseFloat(it.substringAfter("width="))
            } else if (it.startsWith("shadow")) {
                shadowColor = parseColorList(it.substringAfter("shadow color=").substringBefore("offset"))
                // The offset text "=(2.0, 3.0) " still parses, because parseColorList keeps only
                // the part between the parentheses.
                shadowOffset = parseColorList(it.substringAfter("offset").substringBefore("smooth"))
                shadowSmooth = CastFloatProtector.parseFloat(it.substringAfter("smooth="))
            } else if (it.startsWith("effectStyle")) {
                val fontInfo = it.substringAfter("id=\"")
                val fontId = fontInfo.substringBefore("\"")
                val fontPath = it.substringAfter("path=\"").substringBefore("\"")
                effectStyle = fontId to fontPath
            } else if (it.startsWith("bg")) {
                bgColor = parseColorList(it.substringAfter("bg="))
            } else if (it.startsWith("b")) {
                b = true
            }
        }
    }

    /**
     * Each emitted opening tag is recorded in openTags, so the matching closing tags can be
     * appended after the text body.
     */
    fun toLabelStr() = buildString {
        val openTags = mutableListOf<String>(  )

        // A font is written only when both its id and its path are non-empty, and the path is made
        // absolute against the working directory.
        font?.takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }?.let { (fid, fp)->
            append("<font id=\"$fid\" path=\"${File(fp).absolutePath}\">")
            openTags.add("font")
        }
        effectStyle?.takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }?.let { (fid, fp)->
            append("<effectStyle id=\"$fid\" path=\"${File(fp).absolutePath}\">")
            openTags.add("effectStyle")

            // <useLetterColor> is emitted only inside an effectStyle, and only when textColor
            // differs from the list that argbToColorList returns for -1.
            if (textColor != argbToColorList(-1)) {
                append("<useLetterColor>")
                openTags.add("useLetterColor")
            }
        }
        bgColor?.let {
            append("<bg color=${formatColor(it)} alpha=1.0>")
            openTags.add("bg")
        }

        // The size tag is left out when sizePt is zero or negative, so reading the output back
        // leaves sizePt unchanged.
        if (sizePt > 0) {
            append("<size=$sizePt>")
            openTags.add("size")
        }
        if (b) {
            append("<b>")
            openTags.add("b")
        }
        textColor?.let {
            formatColor(it)
            append("<color=${formatColor(it)}>")
            openTags.add("color")
        }
        outlineColor?.let {
            append("<outline color=${formatColor(it)} width=$outlineWidth>")
            openTags.add("outline")
        }
        shadowColor?.let {
            append("<shadow color=${formatColor(it)} offset=${formatColor(shadowOffset)} smooth=$shadowSmooth>")
            openTags.add("shadow")
        }

        append("[")
        // Each "]" in the text is doubled, and fromLabelStr turns "]]" back into "]".
        append(textStr.replace("]", "]]"))
        append("]")

        // Closing in reverse gives properly nested output, e.g. "<size=48.0><b>[hi]</b></size>".
        openTags.reversed().forEach { tag ->
            append("</$tag>")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NLERichText) return false

        if (textStr != other.textStr) return false
        if (font != other.font) return false
        if (textColor != other.textColor) return false
        // compareTo makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which matches what
        // Float.hashCode produces below.
        if (sizePt.compareTo(other.sizePt) != 0) return false
        if (b != other.b) return false
        if (outlineWidth.compareTo(other.outlineWidth) != 0) return false
        if (outlineColor != other.outlineColor) return false
        if (shadowColor != other.shadowColor) return false
        if (shadowOffset != other.shadowOffset) return false
        if (shadowSmooth.compareTo(other.shadowSmooth) != 0) return false
        if (effectStyle != other.effectStyle) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textStr.hashCode()
        result = 31 * result + (font?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + sizePt.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + outlineWidth.hashCode()
        result = 31 * result + (outlineColor?.hashCode() ?: 0)
        result = 31 * result + (shadowColor?.hashCode() ?: 0)
        result = 31 * result + shadowOffset.hashCode()
        result = 31 * result + shadowSmooth.hashCode()
        result = 31 * result + (effectStyle?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * listOf(1f, 0.5f) becomes "(1.0, 0.5)", which parseColorList reads back as the same list.
         */
        fun formatColor(colorList: List<Float>) = colorList.joinToString(prefix = "(", postfix = ")", separator = ", ")

        // When the flag is on, values are split on bare commas and trimmed; otherwise on ", "
        fun parseColorList(str: String): List<Float> = if (RichTextColorConfig.splitOnBareComma.value) {
            // Any text before "(" or after ")" is ignored, so "=(1,2) smooth=0.2" parses as [1.0,
            // 2.0].
            str.substringAfter("(").substringBefore(")")
                .split(",").map { CastFloatProtector.parseFloat(it.trim()) }
        } else {
            str.substringAfter("(").substringBefore(")")
                .split(", ").map { CastFloatProtector.parseFloat(it) }
        }
    }
}
