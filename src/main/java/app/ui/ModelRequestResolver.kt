/*
 * Resolves and registers the writer a LegacyInitializer may use for its model. It starts at the
 * root writer in the container and walks the writer tree along the model's property chain,
 * stepping into list items by index. During the walk it records whether the path crossed a list or
 * a null-writer property. It then checks WriterRegistry's classes against NullWriterModel and
 * checks the WriterPermission annotation against the owner's scope. Finally it rejects a writer
 * already claimed by another class in container.listeners, records the writer under
 * LegacyInitializer and returns it.
 */
package app.ui

class ModelRequestResolver(
    val scope: LegacyInitializer
) : () -> Any {
    override fun invoke(): Any {

        val container = scope.container
        val rootWriterClass = scope.getWriterClass()

        var writer: ModelWriter? =
            (container.stores[rootWriterClass] as LiveModelHolder).resolve(WriterKey::class.java) as WriterKey?
        val owner = scope.requireValue()
        val meta = scope.modelStore.propertyInfos

        var isListModel = false
        var isNullWriter = false

        // Walk down the writer tree along the model's property chain
        meta.forEachIndexed { _, propertyInfo ->
            val current = writer
            // Once the writer becomes null, the remaining properties are skipped and permission
            // ends up null.
            if (current != null) {
                // Properties are matched by name, so a model property without a writer property of
                // the same name throws.
                val ref = current.properties()
                    .find { it.property.name == propertyInfo.property.name }
                    ?.ref
                    ?: throw Exception("can not convert property ${propertyInfo.property.name} to writer property")
                isNullWriter = current.properties()
                    .find { it.property.name == propertyInfo.property.name }?.nullWriter ?: false
                val next = ref.get(current) as ModelWriter?
                writer = next
                // Once any step crosses a null writer, this flag stays set for the rest of the
                // walk.
                isListModel = isListModel || isNullWriter
                // A negative listIndex keeps the ListWriter itself, and index 2 selects the third
                // item, or null if the list is shorter.
                if (next is ListWriter && propertyInfo.listIndex >= 0) {
                    writer = next.items().getOrNull(propertyInfo.listIndex) as? ModelWriter
                    isListModel = true
                }
            }
        }

        val permission = writer

        // List paths compare against the triple's second entry for null writers or its third
        // otherwise, and plain paths compare the first, so a plain path ending in a null writer is
        // not checked.
        val resolvedClass = WriterRegistry.resolveClass(NullWriterModel::class.java)
        if (resolvedClass != null) {
            if (isListModel) {
                if (isNullWriter) {
                    val realClass = WriterRegistry.tripleMap[resolvedClass]?.second
                    if (NullWriterModel::class.java != realClass) {
                        throw Exception("Request ${NullWriterModel::class.java.name} mismatch with real ModelNullWriter")
                    }
                } else {
                    val realClass = WriterRegistry.tripleMap[resolvedClass]?.third
                    if (NullWriterModel::class.java != realClass) {
                        throw Exception("Request ${NullWriterModel::class.java.name} mismatch with real ModelWriteNullReader")
                    }
                }

            } else if (!isNullWriter) {
                val realClass = WriterRegistry.tripleMap[resolvedClass]?.first
                if (NullWriterModel::class.java != realClass) {
                    throw Exception("Request ${NullWriterModel::class.java.name} mismatch with real ModelWriter")
                }
            }
        }

        if (permission != null) {
            val permissionAnnotation = LegacyInitializer::class.java.annotations

            var hasPermission = false

            permissionAnnotation.forEach {
                if (it is WriterPermission) {
                    val scopeTypes = it.scopes
                    val modelTypes = it.models

                    scopeTypes.forEach { scopeType ->
                        modelTypes.forEach { modelType ->
                            if (scopeType.java == owner.scope) {
                                val classModel = modelType.java
                                // This is a reverse lookup that finds the model class whose
                                // mapScope entry maps to the resolved writer's class.
                                val realClass =
                                    WriterRegistry.mapScope.entries.find { entry -> entry.value == permission.javaClass }?.key

                                if (classModel == realClass) {
                                    hasPermission = true
                                }
                            }
                        }
                    }
                }
            }

            // A ListWriter passes even without a matching annotation.
            if (!(permission is ListWriter || hasPermission)) {
                throw Exception("${LegacyInitializer::class.java.name} can not request ${NullWriterModel::class.java.name} without permission")
            }
        }
        container.listeners.forEach { entry ->
            val clazz = entry.key
            val list = entry.value
            // The same writer instance listed under any other class counts as a duplicate claim.
            if (clazz != LegacyInitializer::class.java && permission != null && list.contains(permission)) {
                throw Exception("${LegacyInitializer::class.java.name} request duplicated permission with ${clazz.name}")
            }
        }
        // A walk that ended on a null writer reaches this point with permission null and throws
        // here.
        requireNotNull(permission)
        if (!container.listeners.containsKey(LegacyInitializer::class.java)) {
            container.listeners[LegacyInitializer::class.java] = arrayListOf(permission)
        }
        container.listeners[LegacyInitializer::class.java]?.add(permission)
        return permission
    }
}
