/*
 * Singleton sheet state; on dismiss it is reported as create_aimoji or starts the avatar creation
 * flow.
 */
package app.ui;

public final class CreateAimojiAction2 extends DefaultSheetState {
    public static final CreateAimojiAction2 INSTANCE = new CreateAimojiAction2();
}
