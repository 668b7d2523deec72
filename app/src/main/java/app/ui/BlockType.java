/*
 * Two block kinds, code and table, carrying no data or behaviour.
 */
package app.ui;

public enum BlockType {
    CODE_BLOCK,
    TABLE_BLOCK
}
