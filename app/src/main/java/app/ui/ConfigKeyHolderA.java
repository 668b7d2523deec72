/*
 * Exposes Kotlin's EmptyList singleton as the public static constant configKey.
 */
package app.ui;

import kotlin.collections.EmptyList;


public final class ConfigKeyHolderA {
    public static final EmptyList configKey = EmptyList.INSTANCE;
}
