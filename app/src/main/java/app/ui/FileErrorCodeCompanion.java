package app.ui;

/**
 * FileErrorCode's companion, which FileErrorCode.Companion holds; no caller asks it for anything.
 */
public final class FileErrorCodeCompanion {
}
