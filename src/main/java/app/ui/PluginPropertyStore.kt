/*
 * Reads and writes typed plugin properties in Keva repos. Both load and store pick the repo named
 * by the property through repoName, then branch on the property's valueType. Boolean, Int, Float,
 * Long, Double and String use the matching typed getter or store call, and any other type is kept
 * as a JSON string through Gson. A value written by store is therefore read back by the same
 * branch in load.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.sharedpref.KevaLoadRepoOptSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

open class PluginPropertyStore {

    val gson: Gson = OutreachGsonHolder.GSON

    val unset = -1L

    /**
     * Ten entries, each starting as unset.
     */
    val defaultValues = ArrayList<Long>().apply {
        (0..9).forEach {
            add(unset)
        }
    }

    /**
     * Last repo opened while caching is on; the shared-preferences path does not set it.
     */
    var repo: Keva? = null

    private val repos = ConcurrentHashMap<String, Keva>()

    /**
     * With the setting on, each repo opened is cached by name and returned for later calls with that name. With
     * it off, a repo is opened from shared preferences on each call.
     */
    fun repoName(name: String): Keva {
        return if (KevaLoadRepoOptSetting.INSTANCE.enable()) {
            var r = repos[name]
            if (r == null) {
                r = KevaImpl.getRepo(name, 0)
                repo = r
                repos[name] = r
            }
            r
        } else {
            KevaImpl.getRepoFromSp(ContextHolder.applicationContext(), name, 0)
        }
    }

    /**
     * Types are matched against boxed classes such as java.lang.Integer, so a property whose
     * valueType is a primitive class falls to the JSON branch. Any failure returns defaultValue,
     * except in local tests, where it is rethrown. For instance, a Boolean property with a null
     * default throws on the cast and so yields null.
     */
    open fun <T> load(property: PluginProperty<T>): T? {
        return try {
            when (property.valueType) {
                Boolean::class.javaObjectType -> {
                    repoName(property.repoName).getBoolean(
                        property.key,
                        property.defaultValue as Boolean
                    ) as T
                }

                Int::class.javaObjectType -> {
                    repoName(property.repoName).getInt(
                        property.key,
                        property.defaultValue as Int
                    ) as T
                }

                Float::class.javaObjectType -> {
                    repoName(property.repoName).getFloat(
                        property.key,
                        property.defaultValue as Float
                    ) as T
                }

                Long::class.javaObjectType -> {
                    repoName(property.repoName).getLong(
                        property.key,
                        property.defaultValue as Long
                    ) as T
                }

                Double::class.javaObjectType -> {
                    repoName(property.repoName).getDouble(
                        property.key,
                        property.defaultValue as Double
                    ) as T
                }

                // The safe casts let a missing or non-String default pass as null instead of
                // throwing.
                String::class.java -> {
                    repoName(property.repoName).getString(
                        property.key,
                        property.defaultValue as? String
                    ) as? T
                }

                else -> {
                    // The stored text defaults to an empty string when the key is absent; when
                    // parsing yields null, defaultValue is returned.
                    val type = property.valueType
                    GsonProtectorUtils.fromJson(
                        gson, repoName(property.repoName).getString(
                            property.key,
                            ""
                        ), type
                    ) ?: property.defaultValue
                }
            }
        } catch (tx: Throwable) {
            if (ServiceLocator.getService(IHostAppContext::class.java).isLocalTest) {
                throw tx
            }
            // errorLogger() may return null, in which case the error goes unlogged.
            ServiceLocator.getService(ILoggerService::class.java)
                .errorLogger()
                ?.logError("PluginPropertyKeva", tx)
            property.defaultValue
        }
    }

    /**
     * Storing null erases the key rather than writing a value.
     */
    open fun <T> store(property: PluginProperty<T>, value: T?) {
        if (value == null) {
            repoName(property.repoName).erase(property.key)
            return
        }

        when {
            property.valueType == Boolean::class.javaObjectType -> {
                repoName(property.repoName).storeBoolean(
                    property.key,
                    value as Boolean
                )
            }

            property.valueType == Int::class.javaObjectType -> {
                repoName(property.repoName).storeInt(
                    property.key,
                    value as Int
                )
            }

            property.valueType == Float::class.javaObjectType -> {
                repoName(property.repoName).storeFloat(
                    property.key,
                    value as Float
                )
            }

            property.valueType == Long::class.javaObjectType -> {
                repoName(property.repoName).storeLong(
                    property.key,
                    value as Long
                )
            }

            property.valueType == Double::class.javaObjectType -> {
                repoName(property.repoName).storeDouble(
                    property.key,
                    value as Double
                )
            }

            property.valueType == String::class.java -> {
                repoName(property.repoName).storeString(
                    property.key,
                    value as String
                )
            }

            else -> {
                // Any other type is serialized to JSON with the same gson, matching the branch of
                // load that parses it back.
                repoName(property.repoName).storeString(
                    property.key,
                    GsonProtectorUtils.toJson(gson, value)
                )
            }
        }
    }
}
