package app.ui

/**
 * The collection helpers that the files call by these names: each is the Kotlin collection
 * function of its name (the index comes first where the files give it first).
 */
object CollectionHelpers {
    @JvmStatic
    fun <T> first(items: Iterable<T>): T = items.first()

    @JvmStatic
    fun <T> firstItem(items: List<T>): T = items.first()

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()

    @JvmStatic
    fun <T> lastItem(items: List<T>): T = items.last()

    @JvmStatic
    fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()

    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun <T> elementAtOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = sizeOrDefault(items, default)

    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> copyList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> takeFirst(items: Iterable<T>, n: Int): List<T> = items.take(n)

    @JvmStatic
    fun <T> takeLast(items: List<T>, n: Int): List<T> = items.takeLast(n)

    @JvmStatic
    fun <T> containsElement(items: Iterable<T>, element: T): Boolean = items.contains(element)

    @JvmStatic
    fun <T> plus(items: Collection<T>, other: Iterable<T>): List<T> = items + other

    @JvmStatic
    fun <T> listOfValues(vararg values: T): List<T> = values.toList()

    /** Adds the given elements to the collection, the elements first. */
    @JvmStatic
    fun <T> addAll(elements: Iterable<T>, collection: MutableCollection<in T>): Boolean = collection.addAll(elements)
}
