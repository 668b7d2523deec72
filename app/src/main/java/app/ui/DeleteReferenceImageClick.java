/*
 * A click event named click_delete_reference_image, with a shared instance held in INSTANCE.
 */
package app.ui;

public final class DeleteReferenceImageClick extends ClickEvent7 {
    public static final DeleteReferenceImageClick INSTANCE = new DeleteReferenceImageClick();

    public DeleteReferenceImageClick() {
        super("click_delete_reference_image");
    }
}
