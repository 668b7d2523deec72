/*
 * Contract with a single method that supplies a SheetConfig when asked.
 */
package app.ui;

public interface ConfigProvider9 {
    SheetConfig getConfig();
}
