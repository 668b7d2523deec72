/*
 * Lazily created, process-wide holder of a contributor list and a count, returned by getInstance
 * using a double-checked lock.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.Contributor;

import java.util.List;

public final class ContributorStore {
    public List<Contributor> contributors;
    /**
     * Stored separately from the list; nothing here keeps it equal to the list size.
     */
    public int count;
    public static ContributorStore instance;

    public static ContributorStore getInstance() {
        if (instance == null) {
            synchronized (ContributorStore.class) {
                if (instance == null) {
                    instance = new ContributorStore();
                }
            }
        }
        return instance;
    }
}
