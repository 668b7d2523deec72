/*
 * Appends one edit name to both the model's overall edit list and its session edit list.
 */
package app.ui;

public final class EditRecordUtils {
    public static final void addEditRecord(ImageEditModel2 imageEditModel2, String str) {
        imageEditModel2.getEditList().add(str);
        imageEditModel2.getSessionEditList().add(str);
    }
}
