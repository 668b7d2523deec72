/*
 * Lazily creates two IMSettingKey objects, one per card kind, on first access.
 */
package app.ui

class LazyChatConfigKeys {
    val primaryKey by lazy { IMSettingKey("LAST_PRIMARY_CARD_SHOW_TS")  }
    val secondaryKey by lazy { IMSettingKey("LAST_SECONDARY_CARD_SHOW_TS")  }
}
