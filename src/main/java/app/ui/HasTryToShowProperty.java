/*
 * Mutable reference to the recorder's hasTryToShow field; get returns its value and set casts the
 * given object to Boolean before storing it.
 */
package app.ui;

public final class HasTryToShowProperty extends FieldReference {
   public HasTryToShowProperty(LiveRecorder2 recorder) {
      super(recorder, LiveRecorder2.class, "hasTryToShow", "getHasTryToShow()Z", 0);
   }

   @Override
   public final Object get() {
      return ((LiveRecorder2)this.receiver).hasTryToShow;
   }

   @Override
   public final void set(Object value) {
      ((LiveRecorder2)this.receiver).hasTryToShow = (Boolean)value;
   }
}
