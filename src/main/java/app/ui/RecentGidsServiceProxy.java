/*
 * Implements the recent-gids service by forwarding every call unchanged to the implementation
 * obtained from the service manager. The delegate is resolved once, when the shared INSTANCE is
 * constructed, and kept in a final field. As a result, every call through this proxy reaches the
 * same delegate object, and return values come back exactly as the delegate produces them.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.service.IRecentGidsService;

import java.util.List;

import kotlin.Unit;

public final class RecentGidsServiceProxy implements IRecentGidsService {
    public static final RecentGidsServiceProxy INSTANCE = new RecentGidsServiceProxy();
    /**
     * Resolved at construction; if the service manager returns null here, every forwarded call
     * throws NullPointerException.
     */
    public final IRecentGidsService service = ServiceManager.get().getService(IRecentGidsService.class);

    @Override
    public List<HistoryRecordEntry> getRecords() {
        return service.getRecords();
    }

    @Override
    public void clearRecords() {
        service.clearRecords();
    }

    @Override
    public RxSource<List<HistoryRecordEntry>> fetchAllRecords() {
        return service.fetchAllRecords();
    }

    @Override
    public void addRecord(HistoryRecordEntry historyRecordEntry) {
        service.addRecord(historyRecordEntry);
    }

    @Override
    public RxSource<Unit> saveRecords(List<HistoryRecordEntry> list) {
        return service.saveRecords(list);
    }

    /**
     * The Long bound is passed through exactly as given, including null.
     */
    @Override
    public List<HistoryRecordEntry> getRecordsAfter(Long l) {
        return service.getRecordsAfter(l);
    }

    /**
     * Both int arguments are forwarded unchanged; their meaning is defined by the delegate.
     */
    @Override
    public void saveRecord(HistoryRecordEntry saveEntry, int i, int i2) {
        service.saveRecord(saveEntry, i, i2);
    }

    @Override
    public RxSource<List<HistoryRecordEntry>> fetchRecords(int i) {
        return service.fetchRecords(i);
    }

    @Override
    public List<HistoryRecordEntry> getLatestRecords() {
        return service.getLatestRecords();
    }

    @Override
    public List<HistoryRecordEntry> getRecordsBefore(Long l) {
        return service.getRecordsBefore(l);
    }
}
