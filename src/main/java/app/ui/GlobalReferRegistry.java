/*
 * Keeps a list of refer lists guarded by a read-write lock. addRefer appends to the list that
 * ListUtils17.getLast returns, so a list must be added before refers have anywhere to go. A refer
 * is dropped when getLast yields null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GlobalReferRegistry {
    public final List<List<ReferInfo>> lists = new ArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public void addList(List<ReferInfo> list) {
        lock.writeLock().lock();
        try {
            lists.add(list);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void addRefer(ReferInfo refer) {
        lock.writeLock().lock();
        try {
            // Lookup and append share one write lock, so a concurrent addList cannot slip between
            // them.
            List<ReferInfo> current = ListUtils17.getLast(lists);
            if (current != null) {
                current.add(refer);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
