/*
 * Serves app string, plural and array resources from a JSON store and a native table, with the
 * base resources as the final fallback, and caches results in one lock-guarded map shared by every
 * instance. Lookups run getText or getQuantityTextCached, then the JSON store, then the native
 * handle, then super. Construction uses reflection on the platform ResourcesManager so that this
 * instance shares the base resources' implementation and is the object the manager tracks and
 * reconfigures. The companion must resolve the manager before any instance registers.
 * updateConfiguration swaps in a freshly configured implementation when locale or uiMode changes.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.icu.text.PluralRules
import android.os.Build
import android.util.ArrayMap
import android.util.DisplayMetrics
import com.bytedance.crash.Npth
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager
import com.ss.android.ugc.aweme.nxreword.utils.NxResourceUtils
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * Wraps a base Resources, copying its assets, metrics and configuration into the superclass. The
 * locale chooses plural categories and formatting, and activityScoped selects the activity-level
 * registration and reconfiguration path.
 */
class NxResources constructor(
    resources: Resources,
    private var locale: Locale?,
    private val contextRef: WeakReference<Context>?,
    private val activityScoped: Boolean,
) : Resources(resources.assets, resources.displayMetrics, resources.configuration) {

    /**
     * Kept so registration can locate the base instance in the manager's tables and so native
     * defaults can be loaded from it.
     */
    private val baseResources = resources
    /**
     * Last uiMode seen, compared in updateConfiguration to decide whether the implementation must
     * be rebuilt.
     */
    private var uiMode = 0

    init {
        uiMode = resources.configuration.uiMode
    }

    /**
     * Same flow as getText(id), except that a miss or an exception returns nullResult instead of
     * the hex id string.
     */
    override fun getText(id: Int, nullResult: CharSequence?): CharSequence? {
        var value: CharSequence? = null
        var message: String? = null
        try {
            // A cached null counts as a miss, because the safe cast yields null for it as well.
            cacheLock.readLock().withLock {
                value = textCache[id] as? CharSequence
            }

            if (value != null) {
                return value
            }

            // The write lock is only tried, so a contended writer skips caching and still returns
            // the freshly resolved value.
            value = getTextCached(id)
            var locked = false
            try {
                locked = cacheLock.writeLock().tryLock()
                if (locked) {
                    textCache[id] = value
                }
            } catch (e: Exception) {
                printStackTrace(e)
            } finally {
                if (locked) {
                    cacheLock.writeLock().unlock()
                }
            }
        } catch (e: Exception) {
            e.toString()
            message = e.message
        }
        // Reached with null both when lookup returned nothing and when it threw; message holds the
        // exception text only in the second case.
        if (value == null) {
            ResourceEventMonitorData(locale, id, message).report()
            return nullResult
        }
        return value
    }

    /**
     * Resolves through the shared cache and then getTextCached. It never returns null: a miss is
     * reported and the id formatted with "%x" is returned.
     */
    override fun getText(id: Int): CharSequence {
        var value: CharSequence? = null
        var message: String? = null

        try {
            cacheLock
                .readLock()
                .withLock {
                    value = textCache[id] as? CharSequence
                }

            if (value != null) {
                return value as CharSequence
            }

            value = getTextCached(id)
            var locked = false
            try {
                locked = cacheLock.writeLock().tryLock()
                if (locked) {
                    textCache[id] = value
                }
            } catch (e: Exception) {
                printStackTrace(e)
            } finally {
                if (locked) {
                    cacheLock.writeLock().unlock()
                }
            }
        } catch (e: Exception) {
            e.toString()
            message = e.message
        }
        if (value == null) {
            ResourceEventMonitorData(locale, id, message).report()
            // Gives the caller visible text that names the missing id instead of throwing.
            return formatSafe("%x", id)
        }
        return value as CharSequence
    }

    /**
     * The mask keeps only the top byte, so 0x7f0a0012 becomes 0x7f000000 and uses the reword
     * sources, while 0x01040000 becomes 0x01000000 and goes straight to super.
     */
    private fun getTextCached(id: Int): CharSequence? {
        // Only app package ids (0x7f......) are served from the reword data
        if ((id and 0xffffff.inv()) != 0x7f000000) {
            return super.getText(id)
        }
        val localValue = NxConfigStore.prefs
        // The store is keyed by the decimal id string, and any non-CharSequence value or lookup
        // error counts as absent.
        var value: CharSequence? = try {
            NxConfigStore.json.opt(id.toString()) as? CharSequence
        } catch (e: Throwable) {
            null
        }
        if (value == null) {
            // With no native handle the base resources answer directly; native defaults are loaded
            // only if that call throws.
            if (NxRewordManager.nativeHandle == 0L) {
                try {
                    return super.getText(id)
                } catch (e: Throwable) {
                    e.toString()
                    NxRewordManager.loadDefaultResources(baseResources, false)
                }
            }
            // Reached when the handle is non-zero, or after loading defaults because super failed.
            value = NxResourceUtils.nativeGetText(NxRewordManager.nativeHandle, id)

            if (value == null) {
                // Last resort. The hit is still reported as a monitor event so that fallbacks to
                // base strings can be tracked.
                value = super.getText(id)
                ResourceEventMonitorData(locale, id, value?.toString() + "super.getText:").report()
                "$this, asset: $assets, context : ${contextRef?.get()} get string from super resource id: $id, value : $value, locale: ${configuration.locale}}"
                // The extra exception report is sent only while enableCache is off.
                if (!NxRewordManager.enableCache) {
                    Npth.reportBizException(
                        "NxResource", Throwable("super.getText, id:$id, value:$value"),
                        "NxResourceGetText",
                        mapOf("locale" to locale) as Map<String, String>
                    )
                }
            }
        }
        return value
    }

    /**
     * Plural variant of getTextCached. The store entry for the id is a JSON object string keyed by
     * plural category, and the native table is indexed through pluralIndexMap.
     */
    private fun getQuantityTextCached(resId: Int, quantity: Int): CharSequence? {
        if ((resId and 0xffffff.inv()) != 0x7f000000) {
            return super.getQuantityText(resId, quantity)
        }
        var value: CharSequence? = null

        // On N and above the platform PluralRules picks the category for the current locale; older
        // versions use the helper. A null category falls back to "other".
        val key = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            @Suppress("NewApi")
            PluralRules.forLocale(locale).select(quantity)
        } else {
            NxResourceUtils.getPluralRulesString(this, quantity)
        } ?: "other"

        // Concatenates without a separator, so id 2131230738 with "one" becomes "2131230738one";
        // string keys never collide with the Int keys used by getText.
        val cacheKey = "$resId$key"
        // Returning from inside withLock is allowed because it is inline, and the read lock is
        // released on exit.
        cacheLock.readLock().withLock {
            value = textCache[cacheKey] as? CharSequence
            if (value != null) {
                return value!!
            }
        }

        val preferences = NxConfigStore.prefs
        // For example, a stored "{\"one\":\"1 item\",\"other\":\"%d items\"}" with key "one"
        // yields "1 item"; a missing category or malformed JSON gives null.
        value = try {
            (NxConfigStore.json.opt(resId.toString()) as? String)?.let {
                JSONObject(it).get(key) as? CharSequence
            }
        } catch (e: Throwable) {
            null
        }

        if (value == null) {
            NxRewordManager.loadDefaultResources(baseResources, false)
            // Native defaults are loaded first, then the category is mapped to an index; an
            // unknown category uses 4, the same as "other".
            value = NxResourceUtils.nativeGetQuantityString(
                NxRewordManager.nativeHandle,
                resId,
                pluralIndexMap.get(key) ?: 4
            )
        }
        // Base fallback, reported the same way as in getTextCached.
        if (value == null) {
            value = super.getQuantityText(resId, quantity)
            ResourceEventMonitorData(locale, resId, value?.toString() + "super.getQuantityText:").report()
            "$this,context : ${contextRef?.get()} get getQuantityText from super resource id: $resId, value : $value, locale: ${configuration.locale}}"
            if (!NxRewordManager.enableCache) {
                Npth.reportBizException(
                    "NxResource", Throwable("super.getQuantityText, id:$resId, value:$value"),
                    "NxResourceGetQuantityText",
                    mapOf("locale" to locale) as Map<String, String>
                )
            }
        }

        // The result is cached even when it came from super or is null; a null entry reads back as
        // a miss.
        var locked = false
        try {
            locked = cacheLock.writeLock().tryLock()
            if (locked) {
                textCache[cacheKey] = value
            }
        } catch (e: Exception) {
            printStackTrace(e)
        } finally {
            if (locked) {
                cacheLock.writeLock().unlock()
            }
        }
        return value
    }

    /**
     * Never returns null and never throws: both a null result and any Throwable produce the id
     * formatted with "%x".
     */
    override fun getQuantityText(id: Int, quantity: Int): CharSequence {

        try {
            return getQuantityTextCached(id, quantity) ?: run {
                ResourceEventMonitorData(locale, id, null).report()
                formatSafe("%x", id)
            }
        } catch (e: Throwable) {
            ResourceEventMonitorData(locale, id, e.message).report()
            return formatSafe("%x", id)
        }
    }

    /**
     * Formats the plural text with formatLocalized using this instance's locale, so argument
     * formatting follows the same locale as the plural choice.
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        try {
            return getQuantityText(id, quantity).toString().let {
                formatLocalized(locale, it, *formatArgs)
            }
        } catch (e: Throwable) {
            e.toString()
            ResourceEventMonitorData(locale, id, e.message).report()
            return formatSafe("%x", id)
        }
    }

    /**
     * Plain string form of getQuantityText, with the same hex-id fallback.
     */
    override fun getQuantityString(id: Int, quantity: Int): String {
        try {
            return getQuantityText(id, quantity).toString()
        } catch (e: Throwable) {
            ResourceEventMonitorData(locale, id, e.message).report()
            return formatSafe("%x", id)
        }
    }

    /**
     * Formats with formatLocalized under this instance's locale. Errors during lookup or
     * formatting are reported and give the hex id.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String {
        try {
            return getText(id).toString().let {
                formatLocalized(locale, it, *formatArgs)
            }
        } catch (e: Exception) {
            e.toString()
            ResourceEventMonitorData(locale, id, e.message).report()
            return formatSafe("%x", id)
        }
    }

    /**
     * String form of getText(id), which already falls back to the hex id; the catch here covers
     * exceptions that escape it.
     */
    override fun getString(id: Int): String {
        try {
            return getText(id).toString()
        } catch (e: Exception) {
            e.toString()
            ResourceEventMonitorData(locale, id, e.message).report()
            return formatSafe("%x", id)
        }
    }

    /**
     * Resolves arrays from a JSON array string in the store or from super. Only super's result is
     * cached, under the same Int key space as getText.
     */
    override fun getTextArray(id: Int): Array<CharSequence> {
        try {
            cacheLock
                .readLock()
                .withLock {
                    val result = (textCache[id] as? Array<CharSequence>)
                    if (result != null) {
                        return result
                    }
                }

            var values: Array<CharSequence>? = null
            // The same top-byte test as getTextCached limits store lookups to app ids.
            if ((id and 0xffffff.inv()) == 0x7f000000) {
                val preferences = NxConfigStore.prefs
                try {
                    val json = NxConfigStore.json.opt(id.toString()) as? String
                    if (json != null) {
                        val jArray = JSONArray(json)
                        values = Array<CharSequence>(jArray.length()) { index ->
                            JSONArrayProtectorUtils.getString(jArray, index)
                        }
                    }
                } catch (e: Throwable) {
                }
            }
            // An empty store array counts as absent, so super is consulted instead.
            if (values != null && values.isNotEmpty()) {
                return values
            }

            // Only the fallback from the base resources is cached
            val superValues = super.getTextArray(id)
            var locked = false
            try {
                locked = cacheLock.writeLock().tryLock()
                if (locked) {
                    textCache[id] = superValues
                }
            } catch (e: Exception) {
                printStackTrace(e)
            } finally {
                if (locked) {
                    cacheLock.writeLock().unlock()
                }
            }
            return superValues
        } catch (e: Exception) {
            e.toString()
            ResourceEventMonitorData(locale, id, e.message).report()
            return emptyArray()
        }
    }

    /**
     * Converts each element of getTextArray to String, so store, cached and fallback arrays all
     * come back as plain strings.
     */
    override fun getStringArray(id: Int): Array<String> {
        return getTextArray(id).map {
            it.toString()
        }.toTypedArray()
    }

    /**
     * When the new configuration changes uiMode or locale, a context is built for that
     * configuration and its resources implementation is installed into this instance; super then
     * applies config and metrics.
     */
    override fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?) {
        config?.let {
            Objects.toString(contextRef?.get())
            Objects.toString(this.assets)
            // Only activity-scoped instances carry uiMode into the new configuration; otherwise
            // the new Configuration keeps its default uiMode.
            val targetUiMode = if (activityScoped) it.uiMode else null

            if (it.uiMode != uiMode || it.locale != this.locale) {
                // Starts from an empty Configuration, so only the locale and, when set, the uiMode
                // differ from defaults.
                val newConfig = Configuration().apply {
                    locale = it.locale

                    targetUiMode?.let { mode ->
                        uiMode = mode
                    }
                }
                // Activity-scoped instances build the context through
                // ContextWrapperCompat.wrapConfiguration. Others use createConfigurationContext. A
                // cleared context reference skips the swap.
                val context = if (activityScoped) {
                    (contextRef?.get() as? ContextWrapperCompat)?.wrapConfiguration(
                        newConfig
                    )
                } else {
                    contextRef?.get()?.createConfigurationContext(
                        newConfig
                    )
                }
                context?.apply {
                    // Reads the new context's implementation object reflectively and passes it to
                    // setImplMethod on this instance, so later lookups use the new configuration.
                    val oldResources = NxResourceUtils.getImplMethod?.let { method ->
                        MethodInvoker.invoke(
                            method, resources, arrayOf<Any?>(),
                            InvokeExtra("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOSwcZrZ0yBXV7YUTzjN+uaxF7i3jBSFejiGgQ==", null)
                        )
                    }
                    val setImplMethod =
                        NxResourceUtils.setImplMethod
                    if (setImplMethod != null) {
                        MethodInvoker.invoke(
                            setImplMethod, this@NxResources, arrayOf<Any?>(oldResources),
                            InvokeExtra("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOSwcZrZ0yBXV7YUTzjN+uaxF7i3jBSFejiGgQ==", null)
                        )
                    }
                }
            }

            // Recorded whether or not a swap happened, so the next call compares against the
            // latest configuration.
            this@NxResources.locale = it.locale
            this@NxResources.uiMode = it.uiMode
        }

        super.updateConfiguration(config, metrics)

        Objects.toString(contextRef?.get())
        Objects.toString(this.assets)
    }

    /**
     * Holds the implementation object taken from the base resources during registration, and is
     * used to find its key in the manager's table.
     */
    private var resourcesImpl: Any? = null

    /**
     * Placed after the resourcesImpl initializer, because Kotlin runs initializers in source order
     * and an earlier block would have its assignment reset to null. Registration is skipped while
     * the companion has not resolved the manager.
     */
    init {
        try {
            if (!hookPending) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    registerResources(baseResources)
                } else {
                    registerResourcesBelowN(baseResources)
                }
            }
        } catch (e: Exception) {
            e.message
            // Registration failures are reported with the SDK level and do not stop construction.
            ErrorReporter22.report(formatJson(JSONObject().apply {
                put("sdk_version:", android.os.Build.VERSION.SDK_INT)
                put("error message:", e.message.toString())
            }))
        }
    }

    // Takes over the ResourcesImpl of the base resources and registers this instance with ResourcesManager
    private fun registerResources(baseResources: Resources) {
        // Reads the base resources' implementation and installs it in this instance, so both share
        // one implementation.
        resourcesImpl = NxResourceUtils.getImplMethod?.let {
            MethodInvoker.invoke(
                it, baseResources, arrayOf<Any?>(),
                InvokeExtra("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOSwcZrZ0yBXV7YUTzjN+uaxF7i3jBSFejiGgQ==", null)
            )
        }
        val setImplMethod = NxResourceUtils.setImplMethod
        if (setImplMethod != null) {
            MethodInvoker.invoke(
                setImplMethod, this, arrayOf<Any?>(resourcesImpl),
                InvokeExtra("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOSwcZrZ0yBXV7YUTzjN+uaxF7i3jBSFejiGgQ==", null)
            )
        }

        // Adds a weak reference to the manager's reference list, so the manager can reach this
        // instance for configuration updates without keeping it alive.
        val resources = WeakReference<Resources>(this)
        (resourceReferencesField!!.get(resourcesManager) as ArrayList<WeakReference<Resources>>).add(
            resources
        )

        // Field lookups are resolved once per process and kept in the companion. This branch fills
        // resourceImplsField, while the below-N path fills activeResourcesField.
        if (resourcesKeyClass == null) {
            resourcesKeyClass = Class.forName("android.content.res.ResourcesKey")
            overrideConfigField =
                resourcesKeyClass!!.getDeclaredField("mOverrideConfiguration")
            resourcesManagerClass!!.getDeclaredField("mResourceImpls").apply {
                resourceImplsField = this
                isAccessible = true
            }
        }

        val locale = this.locale
        val resourceImpls = resourceImplsField?.get(resourcesManager)
        if (resourceImpls is ArrayMap<*, *>) {
            // Finds the ResourcesKey whose weakly held implementation is the one just taken over;
            // if none matches, no key is changed.
            val implItem =
                resourceImpls.entries.firstOrNull { (it?.value as Reference<*>).get() == resourcesImpl }
            implItem?.let {
                val key = it.key
                val overrideConfig =
                    overrideConfigField?.get(key) as Configuration?
                if (overrideConfig != null) {
                    // Puts this instance's locale into the key's override configuration, creating
                    // one when the key has none.
                    overrideConfig.setLocale(locale)
                } else {
                    val newOverrideConfig = Configuration()
                    newOverrideConfig.setLocale(locale)
                    overrideConfigField?.set(key, newOverrideConfig)
                }
            }
        }

        // Activity-scoped instances must also be placed in the manager's per-activity tables,
        // whose layout differs by SDK level.
        if (activityScoped) {
            resourcesManagerClass!!.getDeclaredField("mActivityResourceReferences").let {
                it.isAccessible = true

                val activityResourcesClass =
                    Class.forName("android.app.ResourcesManager\$ActivityResources")
                val resourcesDeclaredField =
                    activityResourcesClass.getDeclaredField("activityResources")
                resourcesDeclaredField.isAccessible = true
                val activityResourcesOverrideConfigField =
                    activityResourcesClass.getDeclaredField("overrideConfig").apply {
                        isAccessible = true
                    }

                val activityResources = it[resourcesManager] as WeakHashMap<Any?, out Any>
                // Above SDK 30 each activity entry holds a list of records with their own
                // resources reference and overrideConfig.
                if (Build.VERSION.SDK_INT > 30) {
                    val activityResourceClass =
                        Class.forName("android.app.ResourcesManager\$ActivityResource")

                    val activityResourceDeclaredField =
                        activityResourceClass.getDeclaredField("resources").apply {
                            isAccessible = true
                        }
                    val activityResourceOverrideConfigField =
                        activityResourceClass.getDeclaredField("overrideConfig").apply {
                            isAccessible = true
                        }

                    activityResources.forEach {
                        val value = it.value

                        val list = (resourcesDeclaredField[value] as ArrayList<Any>)
                        for (elem in list) {
                            val resources =
                                (activityResourceDeclaredField[elem] as? WeakReference<Resources>)
                            if (resources?.get() == baseResources) {
                                // Replaces the base instance in that record with this one, and
                                // sets the locale on both the record's and the activity's override
                                // configuration.
                                activityResourceDeclaredField[elem] = WeakReference(this)
                                (activityResourceOverrideConfigField[elem] as Configuration?)?.setLocale(
                                    this.locale
                                )
                                (activityResourcesOverrideConfigField[value] as Configuration).setLocale(
                                    this.locale
                                )
                                // Stops at the first match within each activity, but all
                                // activities are visited.
                                break
                            }
                        }
                    }
                } else {
                    // At SDK 30 and below the list holds weak references directly.
                    activityResources.forEach {
                        val value = it.value

                        val list = (resourcesDeclaredField[value] as ArrayList<Any>)
                        for (elem in list) {
                            val resources = (elem as? WeakReference<*>)
                            if (resources?.get() == baseResources) {
                                // This instance is added next to the base reference rather than
                                // replacing it, and the activity's override configuration gets the
                                // locale.
                                list.add(WeakReference(this))
                                (activityResourcesOverrideConfigField[value] as Configuration?)?.setLocale(
                                    this.locale
                                )
                                break
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Pre-N registration. It finds the entry in mActiveResources that points at the base
     * resources, points it at this instance, and sets the locale on that key's override
     * configuration.
     */
    private fun registerResourcesBelowN(resources: Resources) {
        if (resourcesKeyClass == null) {
            resourcesKeyClass = Class.forName("android.content.res.ResourcesKey")
            overrideConfigField =
                resourcesKeyClass!!.getDeclaredField("mOverrideConfiguration")
            activeResourcesField =
                resourcesManagerClass!!.getDeclaredField("mActiveResources").apply {
                    isAccessible = true
                }
        }

        val locale = this.locale
        val activeResources = activeResourcesField?.get(resourcesManager)
        if (activeResources is ArrayMap<*, *>) {
            // When the base resources are not in the active map, the method returns without
            // changing anything.
            val implItem =
                activeResources.entries.firstOrNull { (it?.value as Reference<*>).get() == resources }
                    ?: return
            (activeResources as ArrayMap<Any?, Any>)[implItem.key] =
                WeakReference<Resources>(this)

            val overrideConfig = overrideConfigField?.get(implItem.key) as Configuration?
            if (overrideConfig != null) {
                overrideConfig.setLocale(locale)
            } else {
                val newOverrideConfig = Configuration()
                newOverrideConfig.setLocale(this.locale)
                overrideConfigField?.set(implItem.key, newOverrideConfig)
            }
        }
    }

    companion object {
        /**
         * Cleared only after the companion resolves the manager and its reference field; while it
         * stays true, every instance skips registration.
         */
        private var hookPending = true
        /**
         * Guards textCache. Reads share the lock, and writes only try it so lookups never wait for
         * a writer.
         */
        private val cacheLock = ReentrantReadWriteLock()
        /**
         * Shared by all instances. Keys are Int ids for texts and arrays, or id plus category
         * strings for plurals, and values are not separated by locale.
         */
        private val textCache = mutableMapOf<Any, Any?>()
        /**
         * Maps plural categories to indices for the native quantity lookup; "other" is 4, matching
         * the default used on a miss.
         */
        private val pluralIndexMap =
            hashMapOf("zero" to 5, "one" to 6, "two" to 7, "few" to 8, "many" to 9, "other" to 4)

        private var resourcesManagerClass: Class<*>? = null
        private var getInstanceMethod: Method? = null
        private var resourceReferencesField: Field? = null
        private var resourcesKeyClass: Class<*>? = null
        private var activeResourcesField: Field? = null
        private var overrideConfigField: Field? = null
        private var resourceImplsField: Field? = null
        /**
         * The ResourcesManager singleton that every reflective field read and write in
         * registration targets.
         */
        private var resourcesManager: Any? = null

        /**
         * Runs once, before any instance is built. Any exception leaves hookPending true and is
         * reported with the SDK level.
         */
        init {
            try {
                resourcesManagerClass = Class.forName("android.app.ResourcesManager")
                getInstanceMethod = resourcesManagerClass!!.getDeclaredMethod("getInstance")
                resourceReferencesField =
                    resourcesManagerClass!!.getDeclaredField("mResourceReferences").apply {
                        isAccessible = true
                    }
                getInstanceMethod!!.isAccessible = true
                // Calls the static getInstance, so the receiver is null.
                resourcesManager = MethodInvoker.invoke(
                    getInstanceMethod, null, arrayOf<Any?>(),
                    InvokeExtra("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOSwcZrZ0yBXV7YUTzjN+uaxF7i3jBSFejiGgQ==", null)
                )
                hookPending = false
            } catch (e: Exception) {
                e.message
                ErrorReporter22.report(formatJson(JSONObject().apply {
                    put("sdk_version:", android.os.Build.VERSION.SDK_INT)
                    put("nxreword error message:", e.message.toString())
                }))
            }
        }
    }
}
