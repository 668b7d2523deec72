/*
 * Singleton property reference that reads mobData from a TtsPanelUiSceneStates object; its owner
 * class, name and getter signature go to the base constructor.
 */
package app.ui;

import X._18oh;

public final class MobDataProperty extends _18oh {
  public static final MobDataProperty INSTANCE = new MobDataProperty();

  public MobDataProperty() {
    super(TtsPanelUiSceneStates.class, "mobData",
        "getMobData()Lcom/ss/android/ugc/aweme/shortvideo/model/ShortVideoCommonParams;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((TtsPanelUiSceneStates) obj).mobData;
  }
}
