/*
 * Singleton cancel value whose string form is the literal "Cancel".
 */
package app.ui;

public final class CancelAction3 extends PublishCancelInfo {

    public static final CancelAction3 instance = new CancelAction3();

    @Override
    public final String toString() {
        return "Cancel";
    }
}
