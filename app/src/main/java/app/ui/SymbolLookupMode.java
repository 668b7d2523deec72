/*
 * Enum of three symbol lookup modes: all, offset and name.
 */
package app.ui;

public enum SymbolLookupMode {
    SYMBOL_ALL,
    SYMBOL_OFFSET,
    SYMBOL_NAME
}
