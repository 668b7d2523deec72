package app.ui;

/**
 * Declares no fields or methods; the class has only its implicit constructor.
 */
public final class LoadStageHolder {
}
