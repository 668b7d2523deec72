/*
 * Keeps a fixed default EdpAmeEntranceOptConfigData and a mutable static override slot that starts
 * as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.EdpAmeEntranceOptConfigData;

public final class EdpAmeEntranceOptConfigHolder {
  public static EdpAmeEntranceOptConfigData overrideConfig = null;

  public static final EdpAmeEntranceOptConfigData defaultConfig = new EdpAmeEntranceOptConfigData(
          false,
          "",
          "",
          "",
          "",
          ""
  );
}
