/*
 * Holds a single Keva key-value store, opened under a fixed repository name and exposed as a
 * public final field.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LongToShortOutreachStorage {
  public final Keva repo = Keva.getRepo("long_to_short_outreach_profile_banner_repo_name");
}
