/*
 * Single shared property reference that reads the followPathExistingMention list from an
 * InputBoxConfig; get casts its receiver, so any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class FollowPathExistingMentionProperty extends _18oh {
   public static final FollowPathExistingMentionProperty INSTANCE = new FollowPathExistingMentionProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InputBoxConfig)receiver).followPathExistingMention;
   }

   public FollowPathExistingMentionProperty() {
      super(InputBoxConfig.class, "followPathExistingMention", "getFollowPathExistingMention()Ljava/util/List;", 0);
   }
}
