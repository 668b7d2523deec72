/*
 * Holds the two panel keys, create and create_new, treated as create actions.
 */
package app.ui

internal object CreateActionNames {
    val CREATE_ACTIONS: Set<String> by lazy {
        setOf("create", "create_new")
    }

    fun getCreateActions(): Set<String> {
        return setOf("create", "create_new")
    }
}
