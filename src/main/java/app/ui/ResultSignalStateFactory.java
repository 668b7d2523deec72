/*
 * createState returns a new SearchSceneState built with null. INSTANCE is the shared factory.
 */
package app.ui;

public final class ResultSignalStateFactory extends StateStore {
   public static final ResultSignalStateFactory INSTANCE = new ResultSignalStateFactory();

   @Override
   public final ParamsProvider createState() {
      return new SearchSceneState(null);
   }
}
