/*
 * Holds display and timing metadata for a message, with string fields never null after
 * construction.
 */
package app.ui;

public final class MessageMeta {
  public String title;
  public String subtitle;
  public String description;
  public String icon;
  public long timeMillis;
  public long elapsedMillis;

  /**
   * Strings start empty rather than null, and both time fields start at 0.
   */
  public MessageMeta(){
    title = "";
    subtitle = "";
    description = "";
    icon = "";
  }

}
