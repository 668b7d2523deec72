/*
 * Enumerates two creation strategies, by name or by type, with no attached data.
 */
package app.ui;

public enum CreateMode {
    CreateByName,
    CreateByType
}
