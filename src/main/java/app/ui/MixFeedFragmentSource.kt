/*
 * Supplies a card config that accepts every Aweme. Its identifier is rebuilt on each read from a
 * fixed prefix plus the current lifecycle owner's hash code.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.functions.Function1

/**
 * 以 "MixFeedFragment_" 加当前 LifecycleOwner 的 hashCode 作为标识。
 */
class MixFeedFragmentSource : CardConfig3 {
    /**
     * Each access returns a new lambda that ignores its argument.
     */
    override val predicate: Function1<Aweme, Boolean>
        get() = { true }

    override val identifier: String
        get() {
            val sb = StringBuilderUtils.newBuilder()
            sb.append("MixFeedFragment_")
            val context = SearchContextHolder.currentLifecycleOwner()
            // The identifier therefore changes whenever a different lifecycle owner becomes
            // current.
            sb.append(context?.hashCode())
            return StringBuilderUtils.toText(sb)
        }
}
