/*
 * Singleton reference for the currentStage property of AlbumState; get reads the field after
 * casting the argument to AlbumState.
 */
package app.ui;

public final class CurrentStageAccessor2 extends StatePropertyReference {

  public static final CurrentStageAccessor2 INSTANCE = new CurrentStageAccessor2();

  public CurrentStageAccessor2() {
    super(AlbumState.class, "currentStage", "getCurrentStage()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/AlbumCurrentStage;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).currentStage;
  }
}
