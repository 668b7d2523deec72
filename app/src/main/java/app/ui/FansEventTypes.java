/*
 * Holds a fixed array of seven event name strings in a set order.
 */
package app.ui;

public final class FansEventTypes {
  public static final String[] eventNames = {
      "is_about_to_upgrade",
      "become_superfan_guidance",
      "superfan_guidance",
      "milestone_updated",
      "hightlight_ready",
      "anchor_fans_guidance",
      "join_animation"
  };
}
