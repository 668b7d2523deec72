/*
 * Provides one shared stateless instance via INSTANCE, which AudioRecordView exposes as DEFAULT.
 */
package app.ui;

public final class DefaultRecordView {
   public static final DefaultRecordView INSTANCE = new DefaultRecordView();
}
