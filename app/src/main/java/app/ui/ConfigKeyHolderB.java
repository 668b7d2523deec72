/*
 * Holds the same Kotlin EmptyList singleton as ConfigKeyHolderA, under configKey.
 */
package app.ui;

import kotlin.collections.EmptyList;


public final class ConfigKeyHolderB {
    public static final EmptyList configKey = EmptyList.INSTANCE;
}
