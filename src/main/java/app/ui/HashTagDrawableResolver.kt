/*
 * Resolves drawables for hash-tag text by delegating to the registry entry "hash_tag", which is
 * fetched lazily on first use. It also counts the supported tags in a text. If the registry has no
 * such entry, isSupported is false and getTagDrawable returns null, so countTags returns an empty
 * map.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import java.util.regex.Matcher

class HashTagDrawableResolver : TagDrawableProvider {

    val delegate by
    kotlin.lazy { TagDrawableRegistry.getArray("hash_tag") }

    override fun isSupported(text: String): Boolean {
        val delegate = delegate
        return delegate != null && delegate.isSupported(text)
    }

    override fun getTagDrawable(context: Context, text: String): Drawable? {
        return delegate?.getTagDrawable(context, text)
    }

    /**
     * 计算指定文本中所有支持的#HashTag数量
     */
    fun countTags(target: CharSequence?): LinkedHashMap<String, Int> {
        val result = linkedMapOf<String, Int>()
        if (target.isNullOrEmpty()) {
            return result
        }
        val matcher: Matcher = HashTagPatterns.pattern.matcher(target)
        // Only matches that isSupported accepts are counted, with keys in first-seen order. For
        // example, "#a x #b #a" with both tags supported gives {#a=2, #b=1}.
        while (matcher.find()) {
            val hashTag = matcher.group()
            if (isSupported(hashTag)) {
                val count = result[hashTag] ?: 0
                result[hashTag] = if (count > 0) count + 1 else 1
            }
        }
        return result
    }
}
