package app.ui;

public final class IdleState21 extends GreenScreenResult {
   /**
    * This result has no fields, so one shared instance serves every use.
    */
   public static final IdleState21 INSTANCE = new IdleState21();
}
