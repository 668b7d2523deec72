/*
 * Singleton event named bulletin_board_stay_time, with one shared Stopwatch4 kept beside it.
 */
package app.ui;

public final class BulletinStayTimeConfig extends BaseEvent7<BulletinStayTimeConfig> {
   public static final BulletinStayTimeConfig INSTANCE = new BulletinStayTimeConfig();
   public static final Stopwatch4 defaultTimer = new Stopwatch4();

   public BulletinStayTimeConfig() {
      super("bulletin_board_stay_time");
   }
}
