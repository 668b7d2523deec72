/*
 * Builds the common third-party params for a process id afresh on each call.
 */
package app.ui;

import java.util.Map;

public final class ProcessParamReader {

public static Map readProcessParams(String processId) {
        ThirdPartyCommonParam commonParam = new ThirdPartyCommonParam(processId);
        return commonParam.buildParams();
    }
}
