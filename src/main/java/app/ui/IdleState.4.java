/*
 * Singleton UploadState that carries no fields and is exposed through INSTANCE.
 */
package app.ui;

public final class IdleState implements UploadState {
    public static final IdleState INSTANCE = new IdleState();
}
