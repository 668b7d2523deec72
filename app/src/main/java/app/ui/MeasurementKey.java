/*
 * The base key for measured items; fetchFrom starts empty and videoLength starts at -1 until the
 * handler that creates the key fills them.
 */
package app.ui;

public abstract class MeasurementKey {
   public String fetchFrom = "";
   public long videoLength = -1L;

   public abstract String getCreativeId();

   public abstract String getMeasurementId();
}
