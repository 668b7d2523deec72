/*
 * Holds a single eagerly created shared instance of a final class that declares no other members.
 */
package app.ui;

public final class NearbyConstantsHolder {

 public static final NearbyConstantsHolder instance = new NearbyConstantsHolder();
}
