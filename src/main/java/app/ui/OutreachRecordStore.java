/*
 * Static CopyOnWriteArrayList of OutreachRecordData shared across the process; iterating walks a
 * snapshot, so concurrent adds never throw ConcurrentModificationException.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

import java.util.concurrent.CopyOnWriteArrayList;

public final class OutreachRecordStore {

    public static final CopyOnWriteArrayList<OutreachRecordData> records = new CopyOnWriteArrayList<>();
}
