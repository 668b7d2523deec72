/*
 * Supplies the string key a report item is saved under; OutreachCacheHandler stops on null.
 */
package app.ui;

public interface ReportKeyProvider {
    String getKey();
}
