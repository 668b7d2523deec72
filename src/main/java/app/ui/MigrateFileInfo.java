/*
 * Mutable record of a file path, its check result, a result path and an enabled flag that starts
 * true.
 */
package app.ui;

public final class MigrateFileInfo {

    public String path = null;

    public DraftCheckResult checkResult = null;

    public String resultPath = null;

    public boolean enabled = true;
}
