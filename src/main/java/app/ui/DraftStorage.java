/*
 * Describes a place that holds drafts: a name, a path resolver, a persistence flag and an
 * existence check that may suspend.
 */
package app.ui;

import android.content.Context;

public interface DraftStorage {

    String storageName();

    Object checkStatus(Context context, DraftFile draft, Continuation<? super DraftCheckResult> continuation);

    String resolvePath(Context context, DraftFile draft);

    boolean isPersistent();
}
