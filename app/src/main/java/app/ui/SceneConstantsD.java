package app.ui;

/**
 * Empty final class that declares no fields, methods or constructors of its own.
 */
public final class SceneConstantsD {
}
