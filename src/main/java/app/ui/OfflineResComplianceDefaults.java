/*
 * Shared default PnsOfflineResComplianceModel, created once with its single constructor argument
 * false.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.csp.PnsOfflineResComplianceModel;

public final class OfflineResComplianceDefaults {
  public static final PnsOfflineResComplianceModel DEFAULT =
      new PnsOfflineResComplianceModel(false);
}
