/*
 * Classifies a contact-store database exception and reports it as an event, trying a one-time
 * recovery on corruption. reportCorruption walks the cause chain for
 * SQLiteDatabaseCorruptException. On a hit it checks a did_tried_recover flag in the Keva repo
 * reached through keva$delegate, runs recoverAction, and stores the flag. Every call writes the
 * table name into the caller's map and sends either im_contact_corruption or im_contact_error
 * through the sender from ServiceLocator.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteFullException;

import com.bytedance.keva.Keva;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactCorruptionReporter {
    public static final int DEFAULT_FLAG = 0;
    public final Function0<Unit> recoverAction;
    public final EventSender eventSender;
    public final Function0<Keva> kevaProvider;
    public final String tableName;
    public final Function0<StorageInfo> storageInfoProvider;

    public final Lazy keva$delegate;

    public ContactCorruptionReporter(String tableName, Function0 storageInfoProvider, Function0 recoverAction) {
        AppEventSender sender = ServiceLocator.INSTANCE.getEventSender();
        SimpleUserRepoProvider repoProvider = new SimpleUserRepoProvider();
        this.tableName = tableName;
        this.storageInfoProvider = storageInfoProvider;
        this.recoverAction = recoverAction;
        this.eventSender = sender;
        this.kevaProvider = repoProvider;
        this.keva$delegate = LazyFactory.lazy(new KevaProviderLambda(this));
    }

    /**
     * Returns true only when a corruption is found and recovery had not been tried before, and the
     * map is changed in place. Example: a corruption with did_tried_recover false runs recovery,
     * stores true and returns true. The same corruption on the next call returns false and is sent
     * as im_contact_error.
     */
    public final boolean reportCorruption(Map<String, String> map, Exception exc, boolean z) {
        Throwable cause = exc;
        boolean corrupted;
        // Walk the cause chain looking for a database corruption.
        while (true) {
            boolean z2 = true;
            corrupted = false;
            if (cause == null) {
                // Storage figures are added only when the top-level exception itself is
                // SQLiteFullException, not a cause deeper in the chain.
                if (exc instanceof SQLiteFullException) {
                    Object result;
                    try {
                        result = storageInfoProvider.invoke();
                        Result.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                        Result.constructor_impl(result);
                    }
                    StorageInfo fallbackInfo = new StorageInfo();
                    // If storageInfoProvider throws, a default-constructed StorageInfo is used, so
                    // the six storage keys are still written.
                    StorageInfo storageInfo = (StorageInfo) (Result.isFailure_impl(result) ? fallbackInfo : result);
                    map.put("appStorageSize", String.valueOf(storageInfo.appStorageSize));
                    map.put("availableExternalSize", String.valueOf(storageInfo.availableExternalSize));
                    map.put("availableInternalSize", String.valueOf(storageInfo.availableInternalSize));
                    map.put("totalExternalSize", String.valueOf(storageInfo.totalExternalSize));
                    map.put("totalInternalSize", String.valueOf(storageInfo.totalInternalSize));
                    map.put("isExternalStorage", String.valueOf(storageInfo.isExternalStorage));
                }
                break;
            }
            if (!(cause instanceof SQLiteDatabaseCorruptException)) {
                cause = cause.getCause();
                continue;
            }
            boolean z3 = ((Keva) keva$delegate.getValue()).getBoolean("did_tried_recover", false);
            map.put("did_tried_recover", String.valueOf(z3));
            // The flag is stored even when recoverAction is null or throws an Exception, so
            // recovery runs at most once per stored flag.
            if (!z3) {
                Function0<Unit> action = recoverAction;
                if (action != null) {
                    try {
                        action.invoke();
                        map.put("result", "success");
                    } catch (Exception ex) {
                        map.put("result", "fail");
                        map.putAll(ExceptionInfo.describe(ex));
                    }
                }
                ((Keva) keva$delegate.getValue()).storeBoolean("did_tried_recover", true);
            } else {
                // Recovery was already tried, so this corruption falls through to the error event.
                z2 = false;
            }
            corrupted = z2;
            break;
        }
        map.put("table", this.tableName);
        if (corrupted) {
            eventSender.sendEvent("im_contact_corruption", map);
            return corrupted;
        }
        // Exception details are attached only on the error path and only when z is true.
        if (z) {
            map.putAll(ExceptionInfo.describe(exc));
        }
        eventSender.sendEvent("im_contact_error", map);
        return corrupted;
    }
}
