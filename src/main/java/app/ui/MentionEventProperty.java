/*
 * Single shared property reference reading mentionEvent from an InputBoxConfig; get casts the
 * receiver, so any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class MentionEventProperty extends _18oh {
   public static final MentionEventProperty INSTANCE = new MentionEventProperty();

   @Override
   public final Object get(Object receiver) {
      return ((InputBoxConfig)receiver).mentionEvent;
   }

   public MentionEventProperty() {
      super(InputBoxConfig.class, "mentionEvent", "getMentionEvent()Lcom/ss/android/ugc/aweme/aiuikit/api/components/input/ClickMentionEvent;", 0);
   }
}
