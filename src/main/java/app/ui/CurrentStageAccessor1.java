/*
 * Singleton property reference to AlbumState.currentStage; get casts its argument to AlbumState
 * and returns the field, throwing ClassCastException otherwise.
 */
package app.ui;

public final class CurrentStageAccessor1 extends StatePropertyReference {

  public static final CurrentStageAccessor1 INSTANCE = new CurrentStageAccessor1();

  public CurrentStageAccessor1() {
    super(AlbumState.class, "currentStage", "getCurrentStage()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/AlbumCurrentStage;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).currentStage;
  }
}
