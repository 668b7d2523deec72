/*
 * Holds a single eagerly created shared instance of a final class that declares no other members.
 */
package app.ui;

public final class NearbyLogHelper {

  public static final NearbyLogHelper instance = new NearbyLogHelper();
}
