package app.ui;

/**
 * The live streaming core of a broadcast, which the broadcast's components keep.
 */
public class LiveCoreImpl {
}
