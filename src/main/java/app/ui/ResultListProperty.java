/*
 * Property reference whose get casts a LiveReplySettingState receiver and returns its resultList
 * field.
 */
package app.ui;

public final class ResultListProperty extends PropertyReference {

   public static final ResultListProperty INSTANCE = new ResultListProperty();

   @Override
   public Object get(Object receiver) {
      return ((LiveReplySettingState)receiver).resultList;
   }

   public ResultListProperty() {
      super(LiveReplySettingState.class, "resultList", "getResultList()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
