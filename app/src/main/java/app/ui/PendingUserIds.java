/*
 * Single static mutable list of user ids, shared by every caller.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PendingUserIds {
  public static final List<Long> pendingUserIds = new ArrayList<>();
}
