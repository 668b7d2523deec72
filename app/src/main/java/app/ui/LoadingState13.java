/*
 * PanelStateBase2 subtype without fields, shared via a static INSTANCE.
 */
package app.ui;

public final class LoadingState13 extends PanelStateBase2 {

    public static final LoadingState13 INSTANCE = new LoadingState13();
}
