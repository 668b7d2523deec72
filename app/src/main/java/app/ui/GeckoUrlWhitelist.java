/*
 * Declares two constant string lists built once at class load: ten path strings and thirteen host
 * names. Nothing here reads settings, so the contents change only when the code is edited.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GeckoUrlWhitelist {
  public static final List<String> serverPaths = CollectionsKt.listOf(new String[] {
      "/obj/ies.fe.gecko", "/obj/ies-fe-gecko", "/src/server/v5", "/src/server/v2/combine",
      "/gurd/api/settings", "/gecko/server/v4/package", "/gecko/server/v5/package",
      "/gecko/server/combine/check", "/gecko/server/v2/combine/check", "/gecko/api/settings/v1",
  });
  /**
   * Host entries are bare names with no scheme or port.
   */
  public static final List<String> cdnHosts = CollectionsKt.listOf(new String[] {
      "resource-host-01.example", "resource-host-02.example",
      "resource-host-03.example", "resource-host-04.example",
      "resource-host-05.example", "resource-host-06.example",
      "resource-host-07.example", "resource-host-08.example",
      "resource-host-09.example", "resource-host-10.example",
      "resource-host-11.example", "resource-host-12.example",
      "resource-host-13.example",
  });
}
