/*
 * Holds one shared Keva store, opened under the name landing_message_repo.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class LandingMessageRepo {
   public static final Keva landingMessageRepo = KevaImpl.getRepo("landing_message_repo", 0);
}
