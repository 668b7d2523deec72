/*
 * Log tag named "CKEditor", shared through the INSTANCE singleton.
 */
package app.ui;

/** CKEditorLogTag：CKEditor 日志标签 */
public final class CKEditorLogTag extends LogTag8 {
    public static final CKEditorLogTag INSTANCE = new CKEditorLogTag();

    public CKEditorLogTag() {
        super("CKEditor");
    }
}
