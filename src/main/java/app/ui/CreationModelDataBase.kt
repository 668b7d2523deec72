/*
 * Gives a component typed read and write access to one model held in a shared registry. The
 * subclass supplies modelStore. A TypeConversionKey takes the source model's LiveData from
 * creationScope and maps it down through each PropertyBinding to the leaf value. A NoSourceType is
 * handed to creationScope.resolveNoSource. valueProvider rebuilds this writer on every access, and
 * buildWriter does the same but fails when the source is absent or empty. updateValueWithThrow
 * uses a writer captured once by a lazy delegate, while valueOrNull and requireValue read through
 * valueProvider.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class CreationModelDataBase<M : InitResult, T, S : Any>(
    final override val diContainer: DiContainer
) : BaseComponent2<M>(), DiContainerOwner {

    abstract val modelStore: ModelStore<S>

    /**
     * Unlike valueProvider, this looks up the source model without creating it, so it throws when
     * the model is unregistered or its LiveData holds no value yet.
     */
    fun buildWriter(): ValueWriter<S, S> {

        return when (modelStore) {
            is TypeConversionKey<*, *> -> {
                val modelStore = modelStore as TypeConversionKey<*, *>
                val sourceType = modelStore.sourceType
                val provider = creationScope.provider
                // The provider is locked while its store is queried, so this lookup is serialized
                // with any other code synchronizing on the same provider.
                val holder = synchronized(provider) {
                    provider.store.findModel(sourceType)
                }
                val live = holder?.liveData
                if (live != null && live.value != null) {
                    // Map the source LiveData down to the leaf model through every bound property
                    var result: LiveData<Any?> = live as LiveData<Any?>
                    modelStore.bindings.forEach { binding ->
                        binding.property.run {
                            // Each binding wraps the current LiveData once more, so the binding
                            // list order is the order of property access from source to leaf.
                            result = result.transform { invoke(it) }
                        }
                    }
                    // The setter casts the last mapped LiveData to MutableLiveData and posts,
                    // which is asynchronous, so a get right after a set may still return the old
                    // value.
                    return ValueWriter.from(
                        getter = { result.value as S },
                        setter = { source ->
                            (result as MutableLiveData<Any?>).postValue(
                                source as Any?
                            )
                        }) as ValueWriter<S, S>
                }
                throw IllegalArgumentException("$sourceType not found")
            }
            is NoSourceType<*> -> {
                creationScope.resolveNoSource(modelStore as NoSourceType<*>) as ValueWriter<S, S>
            }
            else -> throw IllegalArgumentException("impossible")
        }

    }

    val creationScope: ModelRegistry3 by diContainer.factory(ModelRegistry3::class.java, null)

    val scopeTypeValue: ScopeTypeValue by diContainer.factory(ScopeTypeValue::class.java, null)

    /**
     * This is evaluated once on first use, and later calls to updateValueWithThrow reuse that
     * writer instead of rebuilding it as valueProvider does.
     */
    private val writer by lazy { valueProvider }

    fun updateValueWithThrow(transformer: (S) -> S) {

        when (modelStore) {
            is TypeConversionKey<*, *> -> {
                // A missing source model is an error for converted keys, whereas the NoSourceType
                // branch below just skips the update.
                if (creationScope.getModel(modelStore.sourceType) == null) {
                    error("Value not set")
                }
                writer.update(transformer)

            }
            is NoSourceType<*> -> {
                if (creationScope.getModel(modelStore.sourceType) == null) {
                    return
                }
                writer.update {
                    transformer(it)
                }

            }
        }
    }

    /**
     * This is recomputed on every read, and for a TypeConversionKey it creates the source model
     * when missing, so it does not throw for an absent model the way buildWriter does.
     */
    val valueProvider: ValueWriter<S, S>

        get() = (when (modelStore) {
            is TypeConversionKey<*, *> -> {
                val modelStore = modelStore as TypeConversionKey<*, *>
                val provider = creationScope.provider
                val holder = synchronized(provider) {
                    provider.store.getOrCreateModel(modelStore.sourceType)
                }
                val live = holder.liveData

                // Map the source LiveData down to the leaf model through every bound property
                var result: LiveData<Any?> = live as LiveData<Any?>
                modelStore.bindings.forEach { binding ->
                    binding.property.run {
                        result = result.transform { invoke(it) }
                    }
                }
                ValueWriter.from(
                    getter = { result.value as S },
                    setter = { source ->
                        (result as MutableLiveData<Any?>).postValue(
                            source as Any?
                        )
                    }) as ValueWriter<S, S>

            }
            is NoSourceType<*> -> {
                creationScope.resolveNoSource((modelStore as NoSourceType<*>))
            }
            else -> throw IllegalArgumentException("impossible")
        }) as ValueWriter<S, S>

    val valueOrNull: S?
        get() {
            return when (modelStore) {
                is TypeConversionKey<*, *> -> {
                    valueProvider.get()

                }
                is NoSourceType<*> -> {
                    valueProvider.get()

                }
                else -> throw IllegalArgumentException("impossible")
            }
        }

    /**
     * Both branches throw IllegalArgumentException on a null value and differ only in the message.
     */
    fun requireValue(): S {
        return when (modelStore) {
            is TypeConversionKey<*, *> -> {
                valueOrNull ?: throw IllegalArgumentException("not init")
            }
            is NoSourceType<*> -> {
                valueOrNull ?: throw IllegalArgumentException("value is null")
            }
            else -> throw IllegalArgumentException("impossible")
        }
    }
}
