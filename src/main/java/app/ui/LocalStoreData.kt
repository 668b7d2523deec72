/*
 * Links a PreferenceCache of T with a nullable key and a nullable value of that same T.
 */
package app.ui

data class LocalStoreData<T>(val localStore: PreferenceCache<T>, val key: String?, val value: T?) :
    ExtraMarker2
