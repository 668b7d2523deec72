/*
 * Turns an effect into a guide renderer. resolve parses the effect's extra JSON into ExtraParams,
 * asks each entry of promptFactories in list order and returns the first renderer that is not
 * null. If none answers, it falls back to a HintEffectRenderer built from the effect. Entries
 * added after construction run after the two built-in ones.
 */
package app.ui

import com.google.gson.Gson
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS660S0100000_32

class DefaultStickerGuideResolver(
    gsonProvider: AFwS213S0000000_32
) : StickerGuideResolver2 {

    @Suppress("UNCHECKED_CAST")
    val gsonProvider: () -> Gson = gsonProvider as () -> Gson

    val promptFactories: MutableList<ThreeArgCallback<Effect, ExtraParams?, Gson, EffectRenderer>> = mutableListOf(
        AwS660S0100000_32(this, 4),
        AwS660S0100000_32(this, 6)
    )

    var contextGuidePrompt: ContextGuidePrompt? = null

    override fun resolve(effect: Effect?): EffectRenderer {
        if (effect == null) return EmptyEffectRenderer()
        val gson = gsonProvider()
        // A null or empty extra skips parsing, and malformed JSON gives null params instead of an
        // exception, so the factories still run.
        val extraParams = effect.extra?.takeIf { it.isNotEmpty() }?.let {
            try {
                gson.fromJson(it, ExtraParams::class.java)
            } catch (e: Exception) {
                null
            }
        }
        for (factory in promptFactories) {
            val renderer = factory(effect, extraParams, gson)
            if (renderer != null) return renderer
        }
        return HintEffectRenderer(EffectHintMapper2.toHint(effect))
    }

    override fun resolveWith(
        effect: Effect?,
        showPrompt: ShowGuidePrompt2?,
        dismissPrompt: GuideAction?
    ): EffectRenderer {
        // All arguments are ignored; this resolver only answers through resolve.
        return EmptyEffectRenderer()
    }

    companion object {
        const val DEFAULT_PRIORITY = 0
    }
}
