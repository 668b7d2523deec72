/*
 * Declares a listener that receives status messages through received and updated callbacks and
 * keeps audit counts per long id. Counts are read with getAuditCount or observed by registering
 * and removing MutableLiveData per id, and the audit group ids are themselves live data.
 * fetchAuditList takes a Continuation and returns Object, the Kotlin suspend convention.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.im.core.proto.status_message.StatusMessage;

import java.util.List;

public interface GroupStatusListener {

    void initialize();

    void onStatusMessageReceived(StatusMessage statusMessage);

    void release();

    void observeAuditCount(long j, MutableLiveData<Integer> mutableLiveData);

    void onStatusMessageUpdated(StatusMessage statusMessage);

    void removeAuditCountObserver(long j, MutableLiveData mutableLiveData);

    int getAuditCount(long j);

    void addAuditListener(AuditListener auditListener);

    MutableLiveData<List<Long>> getAuditGroupIds();

    Object fetchAuditList(int i, long j, long j2, Continuation continuation);

    void removeAuditListener(AuditListener auditListener);

    void updateAuditState(long j, boolean z);
}
