/*
 * createState returns a new DefaultSignalState built with 0 on each call. INSTANCE is the shared
 * factory.
 */
package app.ui;

public final class DefaultSignalStateFactory extends StateStore {
   public static final DefaultSignalStateFactory INSTANCE = new DefaultSignalStateFactory();

   @Override
   public final ParamsProvider createState() {
      return new DefaultSignalState(0);
   }
}
