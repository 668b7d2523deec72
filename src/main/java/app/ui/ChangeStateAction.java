package app.ui;

public final class ChangeStateAction extends PageState14 {
    /**
     * Shared singleton. The class declares no state of its own.
     */
    public static final ChangeStateAction instance = new ChangeStateAction();
}
