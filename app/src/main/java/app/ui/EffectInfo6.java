/*
 * Plain mutable record of one video effect: its time range, resource location, identity, display
 * name, colour and where it was picked from. The converters and track inserter read and write
 * these fields directly.
 */
package app.ui;

public class EffectInfo6 {
   public long endTime;
   /**
    * This field is final and always "", and it is what the track inserter passes as the cache
    * path.
    */
   public final String emptyPlaceholder = "";
   public boolean isFromEditPro;
   public boolean magic;
   public int originalOrder;
   public String searchJson;
   public long startTime;
   public int type;
   public String uuid = "";
   public String resDir = "";
   public String extra = "";
   public String key = "";
   public String bizResId = "";
   public String name = "";
   public String category = "";
   public String resourceId = "";
   public String iconUrl = "";
   public String fileUrl = "";
   public String designerId = "";
   public String designerEncryptedId = "";
   public int source;
   /**
    * Starts at -1 until a caller sets a position.
    */
   public int index = -1;
   public String selectFrom = "";
   public String entrancePoint = "";
   public String challenge = "";
   public int selectedColor;
}
