/*
 * Caches one composable lambda per item key and maps items to keys. It looks first in cached
 * entries and then in the current adapter's position lookup.
 */
package app.ui

import kotlin.jvm.internal.AwS451S0200000_23
import kotlin.jvm.internal.AwS550S0100000_23

class ComposableLambdaCache2(
    val contentSlot: ContentSlot,
    adapterProvider: AwS550S0100000_23
) {
    val adapterProvider: () -> ListAdapter2 = adapterProvider
    val cache: GroupHashMap<Any, LambdaCacheEntry> = newGroupHashMap()

    fun resolveKey(item: Any?): Any? {
        if (item == null) return null
        val cached = cache.get(item)
        if (cached != null) return cached.argument
        // The adapter is fetched from the provider on every cache miss, so the lookup uses
        // whatever adapter it returns at that moment. An item found in neither place yields null.
        val adapter = adapterProvider.invoke()
        val index = adapter.indexOf(item)
        if (index != -1) return adapter.itemAt(index)
        return null
    }

    fun composableLambda(tag: Int, key: Any, arg: Any?): (Composer, Int) -> Unit {
        val entry = cache.get(key)
        if (entry != null) {
            // An entry is reused only when both tag and argument match by equals, and its holder
            // is built on first request and returned as is afterwards. So calling (1, k, a) twice
            // gives the same object, while (2, k, a) replaces the entry and builds a new holder.
            if (entry.tag == tag && entry.argument == arg) {
                return entry.composable ?: ComposableLambdaHolder(
                    1403994769, AwS451S0200000_23(entry.owner, entry, 62), true
                ).also {
                    entry.composable = it
                }
            }
            val replacement = LambdaCacheEntry(this, tag, key, arg)
            cache.set(key, replacement)
            return replacement.composable ?: ComposableLambdaHolder(
                1403994769, AwS451S0200000_23(this, replacement, 62), true
            ).also {
                replacement.composable = it
            }
        }

        val entry2 = LambdaCacheEntry(this, tag, key, arg)
        cache.set(key, entry2)
        return entry2.composable ?: ComposableLambdaHolder(
            1403994769, AwS451S0200000_23(this, entry2, 62), true
        ).also {
            entry2.composable = it
        }
    }
}
