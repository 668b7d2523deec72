/*
 * Groups two StringPair values into one ordered pair, stored as values in ResourceManifest maps.
 */
package app.ui;

public final class ResourcePair {
  public final StringPair first;
  public final StringPair second;

  public ResourcePair(
          StringPair first,
          StringPair second
  ) {
    this.first = first;
    this.second = second;
  }
}
