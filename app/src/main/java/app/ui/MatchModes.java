/*
 * Lists two mode name strings, "best fit" then "lookup", as a shared static array.
 */
package app.ui;

public final class MatchModes {

  public static final String[] MODES = new String[]{
      "best fit", "lookup"
  };
}
