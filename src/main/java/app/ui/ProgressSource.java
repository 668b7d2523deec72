/*
 * Exposes a status code and a list of process-info entries to readers.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentProcessInfo;

import java.util.List;

public interface ProgressSource {

    int getStatus();

    List<CommerceAgentProcessInfo> getProcessInfo();
}
