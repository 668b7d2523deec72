/*
 * Empty StyleBase subclass whose constructor only delegates to super.
 */
package app.ui;

public final class CompactCardStyle extends StyleBase {

  public CompactCardStyle() {
    super();
  }
}
